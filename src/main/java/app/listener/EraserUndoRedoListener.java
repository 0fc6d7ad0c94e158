/*
 * Passes the eraser view's undo and redo availability to the activity. The activity updates the
 * matching icon through postImageUpdate and uses the state as the icon's enabled flag.
 */
package app.listener;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.EraserBgActivity;
import app.eraser.EraserView;

public final class EraserUndoRedoListener implements EraserView.UndoRedoCallback {

    private final EraserBgActivity activity;

    public EraserUndoRedoListener(EraserBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void setRedoState(boolean redoState, int action) {
        // Both branches pass the same redo drawable and forward redoState as the enabled flag. So
        // the icon image stays fixed, and only whether it can be tapped changes.
        if (redoState) {
            activity.postImageUpdate(activity.redoIcon, R.drawable.ic_redo, redoState);
        } else {
            activity.postImageUpdate(activity.redoIcon, R.drawable.ic_redo, redoState);
        }
    }

    @Override
    public final void setUndoState(boolean undoState, int action) {
        // The undo icon gets the same treatment: the ic_undo drawable is reapplied, and undoState
        // decides whether it is enabled.
        if (undoState) {
            activity.postImageUpdate(activity.undoIcon, R.drawable.ic_undo, undoState);
        } else {
            activity.postImageUpdate(activity.undoIcon, R.drawable.ic_undo, undoState);
        }
    }
}
