/*
 * Updates the eraser view's brush offset from the seek bar, centred on progress 150, and redraws
 * it.
 */
package app.listener;

import android.widget.SeekBar;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.EraserBgActivity;

public final class EraserOffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final EraserBgActivity activity;

    public EraserOffsetSeekBarListener(EraserBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes made before the eraser view exists are dropped.
        if (activity.eraserView != null) {
            // Progress 90 gives offset -60, and progress 150 gives no offset.
            activity.eraserView.setOffset(progress - 150);
            activity.eraserView.invalidate();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
