/*
 * Declares the three touch phases with empty default bodies, so each icon overrides only the phase
 * it reacts to, such as move for zoom or up for delete.
 */
package stickermenu;

import android.view.MotionEvent;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.Editor.PhotoEditorView;

/** What a sticker icon does while it is pressed, dragged and released. */
public interface StickerIconEvent {
    default void onActionDown(PhotoEditorView view, MotionEvent event) {
    }

    default void onActionMove(PhotoEditorView view, MotionEvent event) {
    }

    default void onActionUp(PhotoEditorView view, MotionEvent event) {
    }
}
