package app.texteditor;

import app.adapter.ColorAdapter;

public final class TextColorListener implements ColorAdapter.ColorClickListener {
    public final TextEditorFragment editor;

    public TextColorListener(TextEditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onColorClick(ColorAdapter.ColorItem colorItem) {
        this.editor.previewText.setTextColor(colorItem.color);
        this.editor.textStyle.textColor = colorItem.color;
        this.editor.previewText.getPaint()
                .setShader(null);
        this.editor.textStyle.textShader = null;
    }
}
