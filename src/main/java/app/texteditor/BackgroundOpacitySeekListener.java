package app.texteditor;

import android.widget.SeekBar;

public final class BackgroundOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextEditorFragment editor;

    public BackgroundOpacitySeekListener(TextEditorFragment editor) {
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
        this.editor.backgroundLabel.setText(String.valueOf(progress));
        // The bar shows transparency: the alpha is 255 minus the progress.
        this.editor.textStyle.backgroundAlpha = 255 - progress;
        RadiusSeekListener.applyBackground(this.editor);
    }
}
