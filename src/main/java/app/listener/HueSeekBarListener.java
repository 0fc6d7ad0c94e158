/*
 * Tints the cover view by rotating its hue as the seek bar moves. Progress is shifted to a signed
 * offset, the offset is mapped to an angle, and a fresh color matrix filter is applied for each
 * change.
 */
package app.listener;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.RemoveBgActivity;

public final class HueSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final RemoveBgActivity activity;

    public HueSeekBarListener(RemoveBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.colorLabel.setText("" + progress);
        // Progress 50 gives -50 and 150 gives 50; progress 100 becomes 0 by either branch.
        int hueOffset = progress;
        if (hueOffset == 100) {// 0 - 100
            hueOffset = 0;
        } else {
            hueOffset -= 100;  // -100 - 100
        }
        // setColorFilter replaces the previous filter, so each change starts from the unfiltered
        // image.
        activity.coverView.setColorFilter(new ColorMatrixColorFilter(getHueMatrix(hueOffset)));
    }

    private android.graphics.ColorMatrix getHueMatrix(float value) {
        ColorMatrix hueMatrix = new ColorMatrix();
        // Clamped to ±120, where 120 maps to π. An offset of 60 rotates by π/2 (90°), and -100
        // rotates by about -150°.
        value = Math.min(120, Math.max(-120, value));
        float angle = (value / 120f) * (float) Math.PI;
        // An angle of 0 skips the rotation, so the identity matrix is returned.
        if (angle != 0) {
            float cosVal = (float) Math.cos(angle);
            float sinVal = (float) Math.sin(angle);
            // These Rec. 709 luma weights set the axis the hue rotates around, so gray pixels are
            // unchanged.
            float lumR = 0.213f;
            float lumG = 0.715f;
            float lumB = 0.072f;
            float[] mat = new float[]{
                    lumR + cosVal * (1 - lumR) + sinVal * (-lumR), lumG + cosVal * (-lumG) + sinVal * (-lumG), lumB + cosVal * (-lumB) + sinVal * (1 - lumB), 0, 0,
                    lumR + cosVal * (-lumR) + sinVal * (0.143f), lumG + cosVal * (1 - lumG) + sinVal * (0.140f), lumB + cosVal * (-lumB) + sinVal * (-0.283f), 0, 0,
                    lumR + cosVal * (-lumR) + sinVal * (-(1 - lumR)), lumG + cosVal * (-lumG) + sinVal * (lumG), lumB + cosVal * (1 - lumB) + sinVal * (lumB), 0, 0,
                    0f, 0f, 0f, 1f, 0,
                    0f, 0f, 0f, 0f, 1f};

            // Concatenating onto a fresh identity matrix leaves the result equal to mat.
            hueMatrix.postConcat(new ColorMatrix(mat));
        }
        return hueMatrix;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
