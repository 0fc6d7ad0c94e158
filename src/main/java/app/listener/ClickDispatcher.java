/*
 * Holds the editor and an action code fixed at construction; a click with code 0 calls the
 * editor's onBackPressed, and any other code does nothing.
 */
package app.listener;

import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PhotoEditorActivity;

/** A click that acts on the editor; action 0 is its exit button, which goes back. */
public final class ClickDispatcher implements View.OnClickListener {
    public final PhotoEditorActivity activity;
    public final int action;

    public ClickDispatcher(PhotoEditorActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            activity.onBackPressed();
        }
    }
}
