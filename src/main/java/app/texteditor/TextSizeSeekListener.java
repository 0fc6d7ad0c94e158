package app.texteditor;

import android.widget.SeekBar;

public final class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextEditorFragment editor;

    public TextSizeSeekListener(TextEditorFragment editor) {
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
        this.editor.sizeLabel.setText(String.valueOf(progress));
        this.editor.textStyle.textSize = progress;
        this.editor.previewText.setTextSize(progress);
    }
}
