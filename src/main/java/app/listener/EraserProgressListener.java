/*
 * Takes progress reports from the eraser view and posts an EraserProgressRunnable for each one to
 * the activity's UI thread.
 */
package app.listener;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.EraserBgActivity;
import app.eraser.EraserView;

public final class EraserProgressListener implements EraserView.ProgressCallback {

    private final EraserBgActivity activity;

    public EraserProgressListener(EraserBgActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void showProgress(int progress) {
        // runOnUiThread runs the runnable at once if the caller is already on the UI thread.
        activity.runOnUiThread(new EraserProgressRunnable(progress));
    }
}
