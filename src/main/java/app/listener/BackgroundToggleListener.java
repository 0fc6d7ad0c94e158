/*
 * Each click flips RemoveBgActivity.bgMode and loads the other checker pattern, sized to the
 * screen width and available height, into backgroundView. It also shows that view and hides
 * coverView.
 */
package app.listener;

import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.RemoveBgActivity;

import app.util.ImageUtils;

/** Switches the checker behind the cut-out between its two patterns (bgMode 1 = tbg2, 2 = tbg1). */
public final class BackgroundToggleListener implements View.OnClickListener {
    private final RemoveBgActivity activity;

    public BackgroundToggleListener(RemoveBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The pattern is chosen before the flip: bgMode 1 loads tbg1 and then becomes 2.
        int res = RemoveBgActivity.bgMode == 1 ? R.drawable.tbg1 : R.drawable.tbg2;
        RemoveBgActivity.bgMode = RemoveBgActivity.bgMode == 1 ? 2 : 1;
        activity.backgroundView.setImageBitmap(ImageUtils.loadBackground(activity, res, activity.screenWidth, activity.availableHeight));
        activity.backgroundView.setVisibility(View.VISIBLE);
        activity.coverView.setVisibility(View.GONE);
    }
}
