/*
 * Scales and rotates the current sticker while the icon is dragged, on every move event.
 */
package stickerzoom;

import android.view.MotionEvent;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.Editor.PhotoEditorView;

import stickermenu.StickerIconEvent;

/** Dragging the icon scales and rotates the selected sticker about its centre. */
public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionMove(PhotoEditorView view, MotionEvent event) {
        view.zoomAndRotateCurrentSticker(event);
    }
}
