package app.util;

import android.content.Context;

public final class DensityUtils {
    /** dp to whole pixels at the context's display density. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
