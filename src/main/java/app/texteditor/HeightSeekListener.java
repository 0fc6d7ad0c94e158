package app.texteditor;

import android.widget.SeekBar;

public final class HeightSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextEditorFragment editor;

    public HeightSeekListener(TextEditorFragment editor) {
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
        this.editor.heightLabel.setText(String.valueOf(progress));
        // In px, as applyTextStyle applies it.
        this.editor.textStyle.verticalPadding = progress;
        this.editor.previewText.setPadding(this.editor.previewText.getPaddingLeft(), progress,
                this.editor.previewText.getPaddingRight(), progress);
    }
}
