/*
 * Built from a Builder that carries the context and the editor view, it merges the GL preview with
 * the editor's stickers. saveAsBitmap queues a capture on the GL thread and finishes later through
 * the given callback; it never returns the bitmap directly.
 */
package editorcore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.Editor.PhotoEditorView;

import app.sticker.Sticker;
import editor.BitmapCallback;
import glview.BitmapQueryRunnable;
import glview.FilterGLSurfaceView;

/** Works on the editor view's image: merges the GL preview and the stickers into one bitmap. */
public class FilterManager {
    public final Context context;
    public final PhotoEditorView editorView;

    public FilterManager(Builder builder) {
        this.context = builder.context;
        this.editorView = builder.editorView;
    }

    /**
     * Captures the image as the GL preview shows it and draws the visible stickers on it, mapped
     * from the view onto the image's pixels; the result has the image's size.
     */
    public void saveAsBitmap(BitmapCallback callback) {
        FilterGLSurfaceView glView = editorView.getGLSurfaceView();
        // The read is queued on the GL view's render thread, so the callback runs later, not on
        // the caller's thread during this call.
        glView.queueEvent(new BitmapQueryRunnable(glView, new BitmapCaptureRunnable(image -> {
            // A mutable ARGB_8888 copy is needed, because a Canvas can only draw on a mutable
            // bitmap.
            Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(result);
            RectF shown = editorView.getImageBounds(result.getWidth(), result.getHeight());
            // Stickers are placed in view coordinates. If the image shows as 500x500 at (100, 200)
            // and the bitmap is 1000x1000, the canvas is scaled by 2 and shifted by (-100, -200),
            // so a sticker at view point (100, 200) lands on pixel (0, 0).
            canvas.scale(result.getWidth() / shown.width(), result.getHeight() / shown.height());
            canvas.translate(-shown.left, -shown.top);
            for (Sticker sticker : editorView.getStickers()) {
                // Hidden stickers are left out of the saved image.
                if (sticker.visible) {
                    sticker.draw(canvas);
                }
            }
            // Called from inside the capture callback, once every visible sticker has been drawn.
            callback.onBitmapReady(result);
        })));
    }

    public static class Builder {
        public final Context context;
        public final PhotoEditorView editorView;

        public Builder(Context context, PhotoEditorView editorView) {
            this.context = context;
            this.editorView = editorView;
        }
    }
}
