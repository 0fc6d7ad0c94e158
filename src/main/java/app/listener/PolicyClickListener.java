/*
 * On each click, opens PolicyActivity from the settings screen with an explicit intent. The
 * settings activity is not finished here.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PolicyActivity;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.SettingsActivity;

public final class PolicyClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    public PolicyClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, PolicyActivity.class));
    }
}
