/*
 * Wraps the app's private preferences file and exposes its one stored value, the review tap count.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings in shared preferences: the in-app review token counts "rate" taps. */
public class AppPreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        // The file is named after the package with "_settings" added, and MODE_PRIVATE keeps it to
        // this app.
        preferences = context.getSharedPreferences(context.getPackageName() + "_settings", Context.MODE_PRIVATE);
        // A single editor is created up front and shared. Its edits take effect only once apply or
        // commit is called on it.
        editor = preferences.edit();
    }

    public Integer getReviewToken() {
        // Returns 0 when the key has never been written. The int is boxed into an Integer.
        return preferences.getInt("in_app_review_token", 0);
    }
}
