/*
 * Adapts the GL view's QueryResultBitmapCallback to a BitmapCallback, passing the captured bitmap
 * on unchanged on whatever thread get is called. FilterManager uses it for the capture it queues
 * on the GL thread.
 */
package editorcore;

import android.graphics.Bitmap;

import editor.BitmapCallback;
import glview.FilterGLSurfaceView;

/** Hands the image captured from the GL preview on to a BitmapCallback. */
public final class BitmapCaptureRunnable implements FilterGLSurfaceView.QueryResultBitmapCallback {
    public final BitmapCallback callback;

    public BitmapCaptureRunnable(BitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void get(Bitmap bitmap) {
        callback.onBitmapReady(bitmap);
    }
}
