/*
 * Sends the close button through the activity's own back handling, so closing behaves exactly like
 * the system back key.
 */
package listener;

import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.RemoveBgActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final RemoveBgActivity activity;

    public CloseClickListener(RemoveBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
