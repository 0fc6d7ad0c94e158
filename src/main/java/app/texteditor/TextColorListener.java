/*
 * Applies a colour picked from the text palette to the preview and the shared TextStyle, and drops
 * any gradient shader.
 */
package app.texteditor;

import android.graphics.Color;

import app.adapter.ColorAdapter;

public final class TextColorListener implements ColorAdapter.ColorClickListener {
    public final TextEditorFragment editor;

    public TextColorListener(TextEditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onColorClick(ColorAdapter.ColorItem colorItem) {
        // The preview keeps the opacity chosen on the opacity bar.
        this.editor.previewText.setTextColor(Color.argb(this.editor.textStyle.textAlpha, Color.red(colorItem.color),
                Color.green(colorItem.color), Color.blue(colorItem.color)));
        this.editor.textStyle.textColor = colorItem.color;
        // The shader is cleared both on the paint and in the style, so applyTextStyle does not put
        // it back over the flat colour.
        this.editor.previewText.getPaint()
                .setShader(null);
        this.editor.textStyle.textShader = null;
    }
}
