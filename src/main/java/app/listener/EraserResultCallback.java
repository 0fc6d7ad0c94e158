/*
 * Runs when the ad helper reports completion and passes on baseBitmap, the eraser's displayed
 * bitmap with all edits applied, through a static field rather than the Intent. On either path the
 * eraser screen finishes.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.EraserBgActivity;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.RemoveBgActivity;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.utils.SharedBitmaps;

import ads.AdHelper;

/**
 * After the ad step, hands the erased image back. Opened from home (openFrom "openObject"), it goes
 * on to the remove-background screen (openFrom "openEraser") through SharedBitmaps.cutout; opened by that screen
 * (request 1024), it returns as RemoveBgActivity.sharedResultBitmap with RESULT_OK.
 */
public final class EraserResultCallback implements AdHelper.ResultCallback {

    private final EraserBgActivity activity;

    public EraserResultCallback(EraserBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        Bitmap result = activity.eraserView.baseBitmap;
        // Any openFrom other than openObject is treated as the request from the remove-background
        // screen.
        if ("openObject".equals(activity.openFrom)) {
            SharedBitmaps.cutout = result;
            activity.startActivity(new Intent(activity, RemoveBgActivity.class).putExtra("openFrom", "openEraser"));
        } else {
            RemoveBgActivity.sharedResultBitmap = result;
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }
}
