/*
 * Opens a mail composer addressed to the feedback address string, with the app name in the
 * subject.
 */
package listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.SettingsActivity;

/** Starts an e-mail to the feedback address, through a chooser so no mail app is required. */
public final class FeedbackClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    public FeedbackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // ACTION_SENDTO with a mailto: URI only matches apps that handle e-mail addresses.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.works_feedback_email)));
        // The subject is the app name followed by " feedback", for example "MyApp feedback".
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " feedback");
        // The chooser lets the user pick among mail apps, titled with the works_feedback string.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.works_feedback)));
    }
}
