package app.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PreviewActivity;

import java.io.File;

public final class PreviewDeleteListener implements View.OnClickListener {
    public final PreviewActivity activity;

    public final Dialog dialog;

    public PreviewDeleteListener(PreviewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The path comes from the "uriImage" extra. The screen closes with its result only when
        // the file was deleted.
        if (!new File(activity.getIntent().getStringExtra("uriImage")).delete()) {
            Toast.makeText(activity, activity.getString(R.string.Something_went_wrong), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            return;
        }
        Toast.makeText(activity, activity.getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
        // RESULT_OK is sent with an empty Intent.
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
        dialog.dismiss();
    }
}
