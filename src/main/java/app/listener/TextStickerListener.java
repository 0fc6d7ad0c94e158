/*
 * Opens a TextEditorFragment when a text sticker is selected in the photo editor and applies the
 * edit when it ends. The sticker is hidden and deselected while its TextStyle is edited.
 * Cancelling shows it again, and saving replaces it with a new TextSticker built from the returned
 * style. Stickers of other types are ignored.
 */
package app.listener;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.Editor.PhotoEditorView;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PhotoEditorActivity;

import editorcore.TextSticker;
import editorcore.TextStyle;
import app.sticker.Sticker;
import app.texteditor.TextEditorFragment;

public final class TextStickerListener implements PhotoEditorView.OnStickerSelectedListener {
    public final PhotoEditorActivity activity;

    public TextStickerListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    public void onStickerSelected(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            // Hides the old text while its style is edited. onCancel and onSave later reach this
            // sticker through getLastHandlingSticker, not through this local.
            sticker.visible = false;
            activity.photoEditorView.setHandlingSticker(null);
            TextSticker textSticker = (TextSticker) sticker;
            TextStyle textStyle = textSticker.textStyle;
            TextEditorFragment textFragment = new TextEditorFragment();
            textFragment.textStyle = textStyle;
            textFragment.show(activity.getSupportFragmentManager(), "TextFragment");
            activity.textFragment = textFragment;
            TextEditorFragment.TextEditCallback textListener = new TextEditorFragment.TextEditCallback() {
                @Override
                public void onCancel() {
                    // Show the sticker again that was hidden while editing.
                    PhotoEditorView editorView = activity.photoEditorView;
                    Sticker current = editorView.getLastHandlingSticker();
                    // Only a hidden sticker is made visible again, and invalidate redraws the view
                    // so the change shows.
                    if (current != null && !current.visible) {
                        current.visible = true;
                        editorView.invalidate();
                    }
                }

                @Override
                public void onSave(TextStyle textStyle) {
                    // The old sticker is removed by reference before the new one is added, so a
                    // save replaces the sticker rather than duplicating it.
                    activity.photoEditorView.getStickers().remove(activity.photoEditorView.getLastHandlingSticker());
                    activity.photoEditorView.addSticker(new TextSticker(activity, textStyle));
                }
            };
            // The callback is attached through activity.textFragment, which holds the fragment
            // just shown.
            activity.textFragment.callback = textListener;
        }
    }
}
