/*
 * Sends a plain-text share that invites others to the app through its store page.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.SettingsActivity;

/** Shares a text with the app's store link. */
public final class ShareClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    public ShareClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The text/plain type offers every app that accepts shared text.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The store link is appended straight after the share text with no separator added. The
        // package name is read at runtime, so the link fits whichever package is installed.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.works_share_app)
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // Wrapped in a chooser titled works_share_via, so the user always picks the target app.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.works_share_via)));
    }
}
