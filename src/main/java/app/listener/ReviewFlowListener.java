/*
 * Continues an in-app review when the request task completes. The outcome reported by the task is
 * passed to the review manager together with the main activity.
 */
package app.listener;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.MainActivity;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewFlowListener implements p8.a_2 {
    public final MainActivity activity;
    public final m8.e_2 reviewManager;

    public ReviewFlowListener(MainActivity activity, m8.e_2 reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public void d(p8.o task) {
        // When task.f() is false, nothing happens. Otherwise task.e() is cast to ReviewInfo, and
        // FLOW_COMPLETE, ReviewLaunchCallback and ReviewLaunchErrorCallback are attached to the
        // returned task.
        if (task.f()) {
            p8.o flow = reviewManager.a(activity, (ReviewInfo) task.e());
            ReviewTaskCallbacks completeListener = ReviewTaskCallbacks.FLOW_COMPLETE;
            flow.b(p8.e_2.a, completeListener);
            flow.a(ReviewLaunchCallback.INSTANCE);
            flow.c(ReviewLaunchErrorCallback.INSTANCE);
        }
    }
}
