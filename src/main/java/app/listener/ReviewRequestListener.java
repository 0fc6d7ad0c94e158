/*
 * Handles the result of a review request task. Only when task.f() holds does it pass the
 * ReviewInfo from task.e() with the settings activity to manager.a, and attach three shared
 * listeners to the task that call returns.
 */
package app.listener;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.SettingsActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

public final class ReviewRequestListener implements p8.a_2 {

    private final SettingsActivity activity;
    private final m8.e_2 manager;

    public ReviewRequestListener(SettingsActivity activity, m8.e_2 manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public final void d(p8.o task) {
        if (task.f()) {
            p8.o flow = manager.a(activity, (ReviewInfo) task.e());
            ReviewLaunchListener launchListener = ReviewLaunchListener.INSTANCE;
            // The returned task is checked for null before the listeners are attached.
            Objects.requireNonNull(flow);
            flow.b(p8.e_2.a, launchListener);
            flow.a(ReviewLaunchCallback.INSTANCE);
            // ENTRY_PARSER is one of the four ReviewConverter instances; any of them implements
            // the same methods.
            flow.c(ReviewConverter.ENTRY_PARSER);
        }
    }
}
