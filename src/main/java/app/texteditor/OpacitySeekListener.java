/*
 * Turns moves of the text-opacity seek bar into the text alpha of the shared TextStyle and the
 * preview's text colour.
 */
package app.texteditor;

import android.graphics.Color;
import android.widget.SeekBar;

public final class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextEditorFragment editor;

    public OpacitySeekListener(TextEditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.editor.colorLabel.setText(String.valueOf(progress));
        // The bar is inverted: progress 0 is fully opaque (alpha 255) and progress 55 gives alpha
        // 200. The label shows the progress, not the alpha.
        int textAlpha = 255 - progress;
        this.editor.textStyle.textAlpha = textAlpha;
        this.editor.previewText.setTextColor(Color.argb(textAlpha, Color.red(this.editor.textStyle.textColor),
                Color.green(this.editor.textStyle.textColor),
                Color.blue(this.editor.textStyle.textColor)));
    }
}
