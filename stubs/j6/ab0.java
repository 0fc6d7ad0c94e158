/* Stand-in for the mobile ads SDK's logger. */
package j6;

import android.util.Log;

public final class ab0 {
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
