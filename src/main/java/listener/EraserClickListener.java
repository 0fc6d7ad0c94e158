/*
 * Hands the current cut-out to the eraser screen and waits for its result.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.EraserBgActivity;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.RemoveBgActivity;

/** Opens the eraser on the cut-out; its result (request 1024) replaces the cut-out. */
public final class EraserClickListener implements View.OnClickListener {
    public final RemoveBgActivity activity;

    public EraserClickListener(RemoveBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The bitmap travels through a static field rather than the intent, so it must be assigned
        // before the activity starts. The eraser receives this same bitmap object.
        EraserBgActivity.sourceBitmap = activity.currentBitmap;
        // Request code 1024 is what the activity's result handling must match to take the eraser's
        // output.
        activity.startActivityForResult(new Intent(activity, EraserBgActivity.class), 1024);
    }
}
