/*
 * Applies the seek bar's progress as the opacity of whatever sticker the photo editor currently
 * holds.
 */
package app.listener;

import android.widget.SeekBar;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PhotoEditorActivity;
import app.sticker.Sticker;

public final class StickerOpacityListener implements SeekBar.OnSeekBarChangeListener {

    private final PhotoEditorActivity activity;

    public StickerOpacityListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Sticker sticker = activity.photoEditorView.getCurrentSticker();
        // If no sticker is current, the change is dropped.
        if (sticker != null) {
            // Progress is passed unscaled; for example, progress 128 sets opacity 128.
            sticker.setOpacity(progress);
        }
    }


    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
