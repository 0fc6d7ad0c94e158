/*
 * A stateless shared INSTANCE; b only logs the exception's message at debug level under
 * ContentValues, so the user is not shown the failure.
 */
package app.listener;

import android.util.Log;

/** Failure callback of the in-app review flow. */
public final class ReviewLaunchErrorCallback implements p8.b_2 {
    public static final ReviewLaunchErrorCallback INSTANCE = new ReviewLaunchErrorCallback();

    @Override
    public void b(Exception e) {
        Log.d("ContentValues", "In-App Review flow failed: " + e.getMessage());
    }
}
