package app.listener;

import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PhotoEditorActivity;

/**
 * Clears the sticker being handled before opening the text editor for a new text.
 */
public final class StickerDeselectListener implements View.OnClickListener {

    private final PhotoEditorActivity activity;

    public StickerDeselectListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.photoEditorView.setHandlingSticker(null);
        activity.showTextEditor();
    }
}
