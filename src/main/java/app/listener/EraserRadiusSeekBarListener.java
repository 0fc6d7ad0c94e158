/*
 * Sets the eraser view's brush radius from the seek bar, two above the progress, and redraws it.
 */
package app.listener;

import android.widget.SeekBar;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.EraserBgActivity;

public final class EraserRadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final EraserBgActivity activity;

    public EraserRadiusSeekBarListener(EraserBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made before the eraser view exists are ignored.
        if (activity.eraserView != null) {
            // The +2 keeps the radius at 2 or more, even at progress 0. Progress 18, the value set
            // during setup, gives radius 20.
            activity.eraserView.setRadius(progress + 2);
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
