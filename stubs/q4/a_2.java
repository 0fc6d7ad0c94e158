/* Stand-in for datatransport's Logging: a and e log at debug level, c logs an error. */
package q4;

import android.util.Log;

public final class a_2 {
    public static void e(String format, Object arg) {
        a("CctTransportBackend", format, arg);
    }

    public static void a(String tag, String format, Object arg) {
        if (Log.isLoggable("TRuntime." + tag, Log.DEBUG)) {
            Log.d("TRuntime." + tag, String.format(format, arg));
        }
    }

    public static void c(String tag, String message, Throwable e) {
        Log.e("TRuntime." + tag, message, e);
    }
}
