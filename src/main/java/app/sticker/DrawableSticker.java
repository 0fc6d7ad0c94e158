/*
 * Draws its drawable at the drawable's own intrinsic size inside the sticker frame. The matrix is
 * applied only between save and restore, so drawing that follows is unaffected.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A sticker showing an image (the sticker pictures from the assets). */
public class DrawableSticker extends Sticker {
    public final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        // A drawable without an intrinsic size reports -1; the floor of 1 keeps the frame
        // non-empty.
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    @Override
    public int getHeight() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    @Override
    public void setOpacity(int alpha) {
        drawable.setAlpha(alpha);
    }
}
