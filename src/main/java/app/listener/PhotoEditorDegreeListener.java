package app.listener;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PhotoEditorActivity;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.utils.DegreeSeekBar;

/**
 * Gives the degree bar's value to the chosen adjustment and shows the result in the preview.
 */
public final class PhotoEditorDegreeListener implements DegreeSeekBar.OnDegreeChangeListener {
    public final PhotoEditorActivity activity;

    public PhotoEditorDegreeListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDegreeChanged(int degree) {
        activity.adjustAdapter.getCurrent().degree = degree;
        activity.photoEditorView.setFilterEffect(activity.adjustAdapter.getFilterConfig());
    }
}
