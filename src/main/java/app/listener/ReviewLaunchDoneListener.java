package app.listener;

import android.util.Log;

/** Completion callback of the in-app review flow. */
public final class ReviewLaunchDoneListener implements p8.a_2 {
    public static final ReviewLaunchDoneListener INSTANCE = new ReviewLaunchDoneListener();

    @Override
    public void d(p8.o task) {
        Log.d("ContentValues", "In-App Review flow finished: " + task.f());
    }
}
