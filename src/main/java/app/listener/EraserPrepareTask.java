/*
 * Fits the chosen photo inside screenWidth by canvasHeight without ever enlarging it. It then
 * stores one mutable and one read-only copy of the same scaled pixels, with their size in the
 * static fields.
 */
package app.listener;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.EraserBgActivity;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.utils.SharedBitmaps;

/**
 * Prepares the photo for the eraser off the UI thread (from home, openFrom "openObject", the one
 * in SharedBitmaps.photo; from the remove-background screen, sourceBitmap): cutBitmap and maskBitmap, scaled
 * down to fit the canvas, and their size (maskSize wide, maskOffset high). Any failure sets
 * importing, so the dismiss listener shows the error. Dismisses the dialog either way.
 */
public final class EraserPrepareTask implements Runnable {

    private final EraserBgActivity activity;
    private final ProgressDialog dialog;

    public EraserPrepareTask(EraserBgActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            Bitmap photo = "openObject".equals(activity.openFrom) ? SharedBitmaps.photo : EraserBgActivity.sourceBitmap;
            // e.g. 2000 x 1000 with screenWidth 1080 and canvasHeight 1500 gives min(1, 0.54, 1.5)
            // = 0.54, so 1080 x 540; a photo that already fits keeps scale 1.
            float scale = Math.min(1f, Math.min((float) activity.screenWidth / photo.getWidth(),
                    (float) activity.canvasHeight / photo.getHeight()));
            // At least 1, so a very thin photo still yields a valid bitmap size.
            int width = Math.max(1, Math.round(photo.getWidth() * scale));
            int height = Math.max(1, Math.round(photo.getHeight() * scale));
            // The copy gives a mutable bitmap for erasing; the mask below is a second, read-only
            // copy of the same pixels.
            Bitmap cut = Bitmap.createScaledBitmap(photo, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
            activity.maskBitmap = cut.copy(Bitmap.Config.ARGB_8888, false);
            EraserBgActivity.maskSize = width;
            EraserBgActivity.maskOffset = height;
            EraserBgActivity.cutBitmap = cut;
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            activity.importing = true;
        }
        // Outside the try, so the dialog closes on success and on failure alike.
        dialog.dismiss();
    }
}
