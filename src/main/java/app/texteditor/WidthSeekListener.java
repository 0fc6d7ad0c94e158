package app.texteditor;

import android.widget.SeekBar;

import app.util.DensityUtils;

public final class WidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextEditorFragment editor;

    public WidthSeekListener(TextEditorFragment editor) {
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
        this.editor.widthLabel.setText(String.valueOf(progress));
        // In dp, as applyTextStyle applies it.
        this.editor.textStyle.horizontalPadding = progress;
        int padding = DensityUtils.dpToPx(this.editor.getContext(), progress);
        this.editor.previewText.setPadding(padding, this.editor.previewText.getPaddingTop(), padding,
                this.editor.previewText.getPaddingBottom());
    }
}
