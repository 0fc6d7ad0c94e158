package app.texteditor;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.SeekBar;

import app.util.DensityUtils;
import editorcore.TextStyle;

public final class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextEditorFragment editor;

    public RadiusSeekListener(TextEditorFragment editor) {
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
        this.editor.radiusLabel.setText(String.valueOf(progress));
        this.editor.textStyle.cornerRadius = progress;
        applyBackground(this.editor);
    }

    /** Redraws the preview's background from the style when it has one. */
    static void applyBackground(TextEditorFragment editor) {
        TextStyle style = editor.textStyle;
        if (style.hasBackground) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.argb(style.backgroundAlpha, Color.red(style.backgroundColor),
                    Color.green(style.backgroundColor), Color.blue(style.backgroundColor)));
            drawable.setCornerRadius(DensityUtils.dpToPx(editor.getContext(), style.cornerRadius));
            editor.previewText.setBackground(drawable);
        }
    }
}
