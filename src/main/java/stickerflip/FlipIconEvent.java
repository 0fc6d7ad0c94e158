/*
 * Mirrors the current sticker when the finger lifts off the icon, and ignores down and move.
 */
package stickerflip;

import android.view.MotionEvent;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.Editor.PhotoEditorView;

import stickermenu.StickerIconEvent;

/** Mirrors the selected sticker left to right. */
public class FlipIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(PhotoEditorView view, MotionEvent event) {
        view.flipCurrentSticker();
    }
}
