/*
 * Handles a tap on the Background tab by revealing the activity's background panel.
 */
package listener;

import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.RemoveBgActivity;

/** The Background tab: reveals the panel with the background list and the blur and hue sliders. */
public final class BackgroundClickListener implements View.OnClickListener {
    public final RemoveBgActivity activity;
    public final int panel;

    public BackgroundClickListener(RemoveBgActivity activity, int panel) {
        this.activity = activity;
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        // The panel view is looked up by id on every tap and passed to the activity's revealView,
        // which animates it into view.
        activity.revealView(activity.findViewById(R.id.llBgPanel));
    }
}
