package app.listener;

import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PhotoEditorActivity;

/**
 * Hides the panel container first, then passes panelView to slideUp.
 */
public final class PhotoEditorSlideUpListener implements View.OnClickListener {

    private final PhotoEditorActivity activity;

    public PhotoEditorSlideUpListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.panelContainer.setVisibility(View.GONE);
        activity.slideUp(activity.panelView);
    }
}
