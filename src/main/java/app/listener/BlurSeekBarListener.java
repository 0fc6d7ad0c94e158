/*
 * Blurs the activity's selected background by the seek bar's value and shows the result in its
 * cover view. On each progress change it updates the label, then blur builds a new RenderScript
 * context, runs the blur intrinsic from the source bitmap into a new ARGB_8888 bitmap, and
 * destroys the context. Each step therefore blurs the source bitmap, not the previous blurred
 * output.
 */
package app.listener;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.RemoveBgActivity;

public final class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final RemoveBgActivity activity;

    public BlurSeekBarListener(RemoveBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.blurLabel.setText("" + progress);
        // The radius comes from the activity's blurSeekBar, not from the progress argument.
        float radius = activity.blurSeekBar.getProgress();
        ImageView imageView = activity.coverView;
        Bitmap bitmap = activity.selectedBgBitmap;
        // The blur intrinsic takes only radii above 0 and up to 25, so progress 0 is sent as 0.1.
        Bitmap blurredBitmap = blur(bitmap, radius > 0 ? radius : 0.1f);
        imageView.setImageBitmap(blurredBitmap);
    }

    //it will make blur effect to background
    private Bitmap blur(Bitmap image, float range) {
        // Values above 25 are clamped, so progress 40 blurs at 25.
        if (range > 25f) range = 25f;
        Bitmap outputBitmap = Bitmap.createBitmap(image.getWidth(), image
                .getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript renderScript = RenderScript.create(activity);
        Allocation inputAllocation = Allocation.createFromBitmap(renderScript, image);
        Allocation outputAllocation = Allocation.createFromBitmap(renderScript, outputBitmap);
        // U8_4 matches the four bytes per pixel of ARGB_8888 bitmaps.
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        scriptIntrinsicBlur.setInput(inputAllocation);
        scriptIntrinsicBlur.setRadius(range);
        scriptIntrinsicBlur.forEach(outputAllocation);
        outputAllocation.copyTo(outputBitmap);
        // The context is destroyed on every call after copyTo has filled the output bitmap.
        renderScript.destroy();
        return outputBitmap;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
