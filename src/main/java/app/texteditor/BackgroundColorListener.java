/*
 * Applies a colour picked from the background palette to the preview and the shared TextStyle,
 * then draws it as a rounded rectangle.
 */
package app.texteditor;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.adapter.ColorAdapter;
import app.util.DensityUtils;

public final class BackgroundColorListener implements ColorAdapter.ColorClickListener {
    public final TextEditorFragment editor;

    public BackgroundColorListener(TextEditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onColorClick(ColorAdapter.ColorItem colorItem) {
        this.editor.previewText.setBackgroundColor(colorItem.color);
        this.editor.textStyle.backgroundColor = colorItem.color;
        this.editor.radiusSeekBar.setEnabled(true);
        // The flag is set before the box is checked, so BackgroundCheckListener takes its
        // has-background branch instead of unchecking the box again.
        this.editor.textStyle.hasBackground = true;
        if (!this.editor.backgroundCheckBox.isChecked()) this.editor.backgroundCheckBox.setChecked(true);
        int red = Color.red(this.editor.textStyle.backgroundColor);
        int green = Color.green(this.editor.textStyle.backgroundColor);
        int blue = Color.blue(this.editor.textStyle.backgroundColor);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // This drawable replaces the plain colour set above and uses the stored opacity, not the
        // picked colour's alpha: with backgroundAlpha 128, a picked 0xFFFF0000 becomes argb(128,
        // 255, 0, 0).
        gradientDrawable.setColor(Color.argb(this.editor.textStyle.backgroundAlpha, red, green,
                blue));
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(this.editor.requireContext(), this.editor.textStyle.cornerRadius));
        this.editor.previewText.setBackground(gradientDrawable);
    }
}
