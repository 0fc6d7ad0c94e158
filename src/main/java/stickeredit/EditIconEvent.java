/*
 * Sends the current sticker to the operation listener when the finger lifts off the icon.
 */
package stickeredit;

import android.view.MotionEvent;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.Editor.PhotoEditorView;

import stickermenu.StickerIconEvent;

/** Opens the selected sticker for editing. */
public class EditIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(PhotoEditorView view, MotionEvent event) {
        // Both checks matter: there may be no listener attached, and no sticker may be selected
        // when the icon is released.
        if (view.onStickerOperationListener != null && view.getCurrentSticker() != null) {
            view.onStickerOperationListener.onStickerSelected(view.getCurrentSticker());
        }
    }
}
