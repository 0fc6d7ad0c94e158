package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.SettingsActivity;

/**
 * Opens the developer listing through an ACTION_VIEW intent, in the store app or, where none
 * takes it, on the web.
 */
public final class MoreAppsClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    public MoreAppsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Log.d("qq", "moreApp");
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=Example+Developer")));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
        }
    }
}
