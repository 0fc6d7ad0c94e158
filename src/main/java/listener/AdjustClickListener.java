/*
 * On each tap, starts a capture task that belongs to the activity.
 */
package listener;

import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.RemoveBgActivity;

/** Captures the composition and opens the photo editor with it. */
public final class AdjustClickListener implements View.OnClickListener {
    public final RemoveBgActivity activity;

    public AdjustClickListener(RemoveBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // CaptureTask is an inner class, so it needs the activity instance. A new task is made per
        // tap because an AsyncTask can execute only once.
        activity.new CaptureTask().execute();
    }
}
