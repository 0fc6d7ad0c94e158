/*
 * Has a single method, called with the finished bitmap; FilterManager calls it from its GL capture
 * callback.
 */
package editor;

import android.graphics.Bitmap;

/** Receives a bitmap made on another thread (the editor's merged or captured image). */
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
