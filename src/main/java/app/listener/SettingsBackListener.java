/*
 * Back button on the settings screen that delegates to the activity's onBackPressed, so it goes
 * through the same back handling.
 */
package app.listener;

import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.SettingsActivity;

public final class SettingsBackListener implements View.OnClickListener {

    private final SettingsActivity activity;

    public SettingsBackListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
