/*
 * Click handler that works only with the photo editor's addStickerView and stickerLayout fields.
 */
package app.listener;

import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PhotoEditorActivity;

/**
 * Hides the add button first, then slides the sticker panel up.
 */
public final class PhotoEditorSlideUpListener implements View.OnClickListener {

    private final PhotoEditorActivity activity;

    public PhotoEditorSlideUpListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // GONE rather than INVISIBLE, so the button also gives up its layout space before the
        // slide starts.
        activity.addStickerView.setVisibility(View.GONE);
        activity.slideUp(activity.stickerLayout);
    }
}
