/*
 * Click handler for the exit confirmation dialog. It dismisses the dialog, sets the editor's mode
 * to NONE, and finishes the PhotoEditorActivity.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PhotoEditorActivity;

/*Remove current dialog and request exit*/
public final class ExitConfirmListener implements View.OnClickListener {

    private final PhotoEditorActivity activity;
    private final Dialog dialog;

    public ExitConfirmListener(PhotoEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed before finishing, so it is closed before the activity's window
        // goes away.
        dialog.dismiss();
        // mode is reset to NONE before finishing.
        activity.mode = PhotoEditorActivity.NONE;
        activity.finish();
        activity.finish();
    }
}
