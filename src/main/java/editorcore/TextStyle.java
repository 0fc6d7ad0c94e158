/*
 * Holds everything a text sticker needs as plain public fields. The dialog writes them and the
 * sticker reads them, and nothing checks ranges, so callers keep the values sensible. getShadows
 * builds the fixed set of shadow presets. Each preset is a Shadow that carries the four
 * shadow-layer arguments the dialog lets the user pick from.
 */
package editorcore;

import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything the text dialog edits and a text sticker draws: the text, its font, colours, background,
 * paddings, alignment and shadow. The opacity values are alpha (255 is opaque).
 */
public class TextStyle {
    public String text;
    public int textSize;
    /** Asset name of the font, e.g. "36.ttf"; fontIndex is its place in the font list. */
    public String fontFile;
    public int fontIndex;
    public int textColor;
    public int textAlpha = 255;
    public Shader textShader;
    public boolean hasBackground;
    public int backgroundColor;
    public int backgroundAlpha = 255;
    public int cornerRadius;
    /** In dp for the preview (horizontal) and in px (vertical), as the seek bars set them. */
    public int horizontalPadding;
    public int verticalPadding;
    /** One of View.TEXT_ALIGNMENT_TEXT_START, _CENTER, _TEXT_END. */
    public int alignment;
    public int shadowIndex;
    /** Null for no shadow. */
    public Shadow shadow;
    /** The preview's size in px when the dialog saved. */
    public int measuredWidth;
    public int measuredHeight;

    /** The shadows the dialog offers, in list order; the first one is no shadow. */
    public static List<Shadow> getShadows() {
        // A new list is built on every call, so a caller can change its copy without affecting any
        // other caller.
        List<Shadow> shadows = new ArrayList<>();
        // A radius of 0 makes setShadowLayer clear the shadow, which is why this all-zero entry
        // acts as the no-shadow choice.
        shadows.add(new Shadow(0, 0, 0, 0));
        // Colours are ARGB with full alpha. A positive dx and dy push the shadow right and down,
        // and the next entry's negative values push it up and left.
        shadows.add(new Shadow(8, 4, 4, 0xFF000000));
        shadows.add(new Shadow(8, -4, -4, 0xFF000000));
        // A zero offset with radius 12 spreads the shadow evenly around the glyphs, like a glow.
        // The last three presets do the same in other colours.
        shadows.add(new Shadow(12, 0, 0, 0xFF000000));
        shadows.add(new Shadow(8, 4, 4, 0xFFFFFFFF));
        shadows.add(new Shadow(12, 0, 0, 0xFFFF0000));
        shadows.add(new Shadow(12, 0, 0, 0xFF00B0FF));
        shadows.add(new Shadow(12, 0, 0, 0xFFFFEB3B));
        return shadows;
    }

    /** The arguments of TextView.setShadowLayer / Paint.setShadowLayer. */
    public static class Shadow {
        public float radius;
        public float dx;
        public float dy;
        public int color;

        public Shadow(float radius, float dx, float dy, int color) {
            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.color = color;
        }
    }
}
