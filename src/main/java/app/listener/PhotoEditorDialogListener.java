/*
 * On click, asks the shared AdHelper instance to show an ad, passing a PhotoEditorCallback built
 * for the same PhotoEditorActivity.
 */
package app.listener;

import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PhotoEditorActivity;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PhotoEditorCallback;
import ads.AdHelper;

public final class PhotoEditorDialogListener implements View.OnClickListener {

    private final PhotoEditorActivity activity;

    public PhotoEditorDialogListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AdHelper adHelper = AdHelper.getInstance();
        adHelper.showAd(activity, new PhotoEditorCallback(activity));
    }
}
