/*
 * Completes eraser setup when the preparation dialog closes, unless the importing flag is set. It
 * creates a new EraserView loaded with the static cut bitmap, plus a companion ImageView. It draws
 * the activity's mask bitmap into two padded bitmaps: a green-tinted one for the image view and a
 * plain one that becomes the static repeating shader. Both are scaled to screenWidth by
 * canvasHeight. Then it resets the eraser controls, puts both views into the main layout, attaches
 * the undo/redo and progress callbacks, and finally recycles the static cut bitmap.
 */
package app.listener;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.EraserBgActivity;
import app.eraser.EraserView;
import app.util.ImageUtils;

public final class EraserSetupDismissListener implements DialogInterface.OnDismissListener {

    private final EraserBgActivity activity;

    public EraserSetupDismissListener(EraserBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // A set importing flag counts as an import error: a short toast is
        // shown, the activity finishes, and nothing below runs.
        if (activity.importing) {
            Toast.makeText(activity, activity.getResources().getString(R.string.import_error), Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        // Both views are new on each dismiss and replace any that the activity held before.
        activity.eraserView = new EraserView(activity);
        activity.imageView = new ImageView(activity);
        activity.eraserView.setImageBitmap(EraserBgActivity.cutBitmap);
        EraserView eraserView = activity.eraserView;
        Bitmap cutBitmap = EraserBgActivity.cutBitmap;
        ImageView imageView = activity.imageView;

        // Translucent green overlay paint
        Paint strokePaint = new Paint();
        strokePaint.setColor(Color.GREEN);
        strokePaint.setAlpha(80); // semi-transparent
        // Bitmap for the image view (image with green overlay)
        int padding = ImageUtils.dpToPx(activity, 42.0F);
        // The mask area is padded on both sides. For example, a padding of 126 px and maskSize
        // 1000 give a width of 1252; the height uses maskOffset in the same way.
        int imageViewBitmapWidth = EraserBgActivity.maskSize + 2 * padding;
        int imageViewBitmapHeight = EraserBgActivity.maskOffset + 2 * padding;
        // Both bitmaps take their config from cutBitmap, which is read here before it is recycled
        // below.
        Bitmap eraserBitmap = Bitmap.createBitmap(imageViewBitmapWidth, imageViewBitmapHeight, cutBitmap.getConfig());
        Canvas eraserCanvas = new Canvas(eraserBitmap);
        eraserCanvas.drawColor(android.graphics.Color.TRANSPARENT);
        eraserCanvas.drawBitmap(activity.maskBitmap, padding, padding, null);
        // The rectangle covers the maskSize by maskOffset area from the padding corner, so the
        // padding border stays untinted.
        eraserCanvas.drawRect(padding, padding, EraserBgActivity.maskSize + padding, EraserBgActivity.maskOffset + padding, strokePaint); //green image

        // Bitmap for the shader (without green overlay)
        Bitmap shaderBitmap = Bitmap.createBitmap(imageViewBitmapWidth, imageViewBitmapHeight, cutBitmap.getConfig());
        Canvas shaderCanvas = new Canvas(shaderBitmap);
        shaderCanvas.drawColor(android.graphics.Color.TRANSPARENT);
        shaderCanvas.drawBitmap(activity.maskBitmap, padding, padding, null);
        // Create a repeating shader from the bitmap
        EraserBgActivity.shader = new BitmapShader(ImageUtils.resizeBitmap(shaderBitmap, activity.screenWidth, activity.canvasHeight), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        imageView.setImageBitmap(ImageUtils.resizeBitmap(eraserBitmap, activity.screenWidth, activity.canvasHeight));

        eraserView.invalidate();
        eraserView.enableTouch(true);
        // Clears any touch listener on the main layout before the eraser view is added.
        activity.mainLayout.setOnTouchListener(null);
        eraserView.setMode(1);
        eraserView.invalidate();
        // This reverses the listeners' progress - 150 mapping, so an offset of 0 puts the bar at
        // 150.
        activity.brushOffsetBar.setProgress(150 + activity.eraserView.getOffset());
        // With a +2 radius listener such as EraserRadiusSeekBarListener, size 18 means radius 20.
        activity.sizeBar.setProgress(18);
        activity.thresholdBar.setProgress(20);
        // Old children are removed and the scale is reset to 1 before the new views go in.
        activity.mainLayout.removeAllViews();
        activity.mainLayout.setScaleX(1.0f);
        activity.mainLayout.setScaleY(1.0f);
        // Adding the image view first places it beneath the eraser view.
        activity.mainLayout.addView(activity.imageView);
        activity.mainLayout.addView(activity.eraserView);
        activity.eraserView.invalidate();
        // The tinted preview sits in the layout but stays hidden.
        activity.imageView.setVisibility(View.GONE);
        activity.eraserView.setUndoRedoListener(new EraserUndoRedoListener(activity));
        // All uses of cutBitmap happen above this line, so this recycle must stay after them.
        EraserBgActivity.cutBitmap.recycle();
        activity.eraserView.setActionListener(new EraserProgressListener(activity));
    }
}
