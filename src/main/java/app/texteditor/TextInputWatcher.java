package app.texteditor;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextInputWatcher implements TextWatcher {
    public final TextEditorFragment editor;

    public TextInputWatcher(TextEditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.editor.previewText.setText(charSequence.toString());
        this.editor.textStyle.text = charSequence.toString();
    }
}
