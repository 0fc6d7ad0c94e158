/*
 * A stateless shared INSTANCE; d only writes a debug line tagged ContentValues that includes
 * task.f(), and changes nothing else.
 */
package app.listener;

import android.util.Log;

/** Completion callback of the in-app review flow. */
public final class ReviewLaunchCallback implements p8.a_2 {
    public static final ReviewLaunchCallback INSTANCE = new ReviewLaunchCallback();

    @Override
    public void d(p8.o task) {
        Log.d("ContentValues", "In-App Review flow finished: " + task.f());
    }
}
