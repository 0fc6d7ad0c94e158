/*
 * getFonts builds the file names from the count, and applyFont loads the named one from the
 * assets; both are static and keep no state.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The fonts the text dialog offers (asset files "1.ttf" to "40.ttf") and setting one on a TextView.
 */
public final class FontUtils {
    public static final int FONT_COUNT = 40;

    public static List<String> getFonts() {
        List<String> fonts = new ArrayList<>();
        // Names run from 1.ttf to 40.ttf in order, so list index i is file i + 1.
        for (int i = 1; i <= FONT_COUNT; i++) {
            fonts.add(i + ".ttf");
        }
        return fonts;
    }

    /** Sets the asset font; a null name leaves the current typeface. */
    public static void applyFont(Context context, TextView textView, String fontFile) {
        if (fontFile != null) {
            textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fontFile));
        }
    }
}
