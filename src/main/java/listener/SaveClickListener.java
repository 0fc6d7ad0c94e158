/*
 * On each tap, starts a save task that belongs to the activity.
 */
package listener;

import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.RemoveBgActivity;

/** Saves the cut-out as a PNG and opens the share screen. */
public final class SaveClickListener implements View.OnClickListener {
    public final RemoveBgActivity activity;

    public SaveClickListener(RemoveBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new task is needed per tap because an AsyncTask instance can execute only once. The
        // activity instance qualifies the inner class.
        activity.new SaveImageTask().execute();
    }
}
