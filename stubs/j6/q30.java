/* Stand-in for Crashlytics' Logger (s = the shared one; c = debug, f = warning). */
package j6;

import android.util.Log;

public final class q30 {
    public static final q30 s = new q30();

    public void c(String message) {
        // Always logs; Crashlytics' logger writes debug messages only when the tag is loggable at
        // DEBUG.
        Log.d("FirebaseCrashlytics", message);
    }

    public void f(String message, Throwable e) {
        Log.w("FirebaseCrashlytics", message, e);
    }
}
