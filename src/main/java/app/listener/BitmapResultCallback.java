/*
 * Holds one untyped holder. onBitmapReady stores into slot 0 of a Bitmap[], and d forwards a
 * Bundle to field a of a y8.a_2. Each method casts to its own type.
 */
package app.listener;

import android.graphics.Bitmap;
import android.os.Bundle;

import editor.BitmapCallback;

public final class BitmapResultCallback implements BitmapCallback, a9.a_2 {
    public final Object holder;

    public BitmapResultCallback(Object holder) {
        this.holder = holder;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        ((Bitmap[]) holder)[0] = bitmap;
    }

    @Override
    public void d(Bundle result) {
        ((y8.a_2) holder).a.d(result);
    }
}
