package app.listener;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PhotoEditorActivity;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.utils.DegreeSeekBar;

/**
 * Only keeps a reference to the editor activity.
 */
public final class PhotoEditorDegreeListener implements DegreeSeekBar.OnDegreeChangeListener {
    public final PhotoEditorActivity activity;

    public PhotoEditorDegreeListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }
}
