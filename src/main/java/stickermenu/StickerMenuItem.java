/*
 * Pairs a corner icon with its action. draw centres the drawable on a given point, and iconEvent
 * is run by whoever handles touches on that icon.
 */
package stickermenu;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * An icon drawn at a corner of the selected sticker (gravity 0 left-top, 1 right-top,
 * 2 left-bottom, 3 right-bottom); a touch on it runs its event. The tag names its action.
 */
public class StickerMenuItem {
    /**
     * Half the icon's side, so every icon fills a 60 by 60 square.
     */
    public static final float RADIUS = 30f;
    public final Drawable drawable;
    public final int gravity;
    public final String tag;
    /**
     * Not final and null until assigned, so the icon does nothing until an event is set.
     */
    public StickerIconEvent iconEvent;

    public StickerMenuItem(Drawable drawable, int gravity, String tag) {
        this.drawable = drawable;
        this.gravity = gravity;
        this.tag = tag;
    }

    public void draw(Canvas canvas, float x, float y) {
        // For a centre of (100, 200) the bounds are 70, 170, 130, 230. Casting to int drops any
        // fraction.
        drawable.setBounds((int) (x - RADIUS), (int) (y - RADIUS), (int) (x + RADIUS), (int) (y + RADIUS));
        drawable.draw(canvas);
    }
}
