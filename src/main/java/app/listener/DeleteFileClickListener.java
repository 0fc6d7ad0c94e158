/*
 * Deletes the given file and leaves the share screen if the file exists, then closes the dialog in
 * every case.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.ShareActivity;

import java.io.File;

public final class DeleteFileClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public final File file;

    public final Dialog dialog;

    public DeleteFileClickListener(ShareActivity activity, File file, Dialog dialog) {
        this.activity = activity;
        this.file = file;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // If the file is already gone, only the dialog closes. onBackPressed runs whatever delete
        // returns.
        if (file.exists()) {
            file.delete();
            activity.onBackPressed();
        }
        dialog.dismiss();
    }
}
