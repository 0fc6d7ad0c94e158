/*
 * Removes the current sticker when the finger lifts off the icon. Down and move keep the
 * interface's empty defaults.
 */
package stickerdelete;

import android.view.MotionEvent;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.Editor.PhotoEditorView;

import stickermenu.StickerIconEvent;

/** Removes the selected sticker. */
public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(PhotoEditorView view, MotionEvent event) {
        view.removeCurrentSticker();
    }
}
