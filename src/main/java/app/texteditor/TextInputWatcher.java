/*
 * Mirrors each edit of the input field into the preview and into TextStyle.text, which the save
 * button checks for emptiness.
 */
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
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Also fires when applyTextStyle sets the field's text, and then writes the same string
        // back.
        this.editor.previewText.setText(text.toString());
        this.editor.textStyle.text = text.toString();
    }
}
