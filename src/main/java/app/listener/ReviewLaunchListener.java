/*
 * A stateless shared INSTANCE; c ignores result and only logs that the rating completed, at debug
 * level.
 */
package app.listener;

import android.util.Log;

/** Success callback of the in-app review flow. */
public final class ReviewLaunchListener implements p8.c_2 {
    public static final ReviewLaunchListener INSTANCE = new ReviewLaunchListener();

    @Override
    public void c(Object result) {
        Log.d("ContentValues", "In-App Review Rating Completed");
    }
}
