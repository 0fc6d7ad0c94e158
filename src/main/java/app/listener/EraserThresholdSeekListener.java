/*
 * Applies the threshold seek bar to the eraser only when the user releases the thumb, not on each
 * progress change.
 */
package app.listener;

import android.widget.SeekBar;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.EraserBgActivity;

import app.eraser.EraserView;

public final class EraserThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EraserBgActivity activity;

    public EraserThresholdSeekListener(EraserBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // No-op
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // No-op
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (activity.eraserView != null) {
            // The threshold is progress plus 10, so progress 0 gives 10 and progress 50 gives 60.
            activity.eraserView.setThreshold(seekBar.getProgress() + 10);
            // Start a new pass only when an image is loaded and no pass is running.
            if (activity.eraserView.sourceImage != null && !activity.eraserView.isProcessing) {
                EraserView eraserView = activity.eraserView;
                // isProcessing is set before the task starts, so a second release during a pass
                // does not start another ThresholdTask. The task is given the shared static
                // EraserView.thresholdInput.
                eraserView.isProcessing = true;
                eraserView.new ThresholdTask(EraserView.thresholdInput).execute(new Void[0]);
            }
        }
    }
}
