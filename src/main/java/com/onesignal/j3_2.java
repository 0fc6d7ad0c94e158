package com.onesignal;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.Editor.PhotoEditorView;

import stickermenu.StickerIconEvent;

/**
 * Carries the chosen photo (r) and the erased cut-out (s) from one screen to the next. As a
 * sticker icon event it opens the selected sticker for editing.
 */
public class j3_2 implements StickerIconEvent {
    public static Bitmap r;
    public static Bitmap s;

    @Override
    public void onActionUp(PhotoEditorView view, MotionEvent event) {
        if (view.onStickerOperationListener != null && view.getCurrentSticker() != null) {
            view.onStickerOperationListener.onStickerSelected(view.getCurrentSticker());
        }
    }
}
