/*
 * Keeps the background flag in the shared TextStyle in step with the background check box, and
 * redraws the preview when it changes.
 */
package app.texteditor;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

public final class BackgroundCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TextEditorFragment editor;

    public BackgroundCheckListener(TextEditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking removes any background drawable and resets the preview to wrap its content
        // both ways.
        if (!isChecked) {
            this.editor.textStyle.hasBackground = false;
            this.editor.previewText.setBackgroundResource(0);
            this.editor.previewText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else if (this.editor.backgroundCheckBox.isPressed() || this.editor.textStyle.hasBackground) {
            this.editor.textStyle.hasBackground = true;
            this.editor.applyTextStyle();
        } else {
            // Otherwise the check is undone; setChecked(false) re-enters this method through the
            // first branch.
            this.editor.backgroundCheckBox.setChecked(false);
            this.editor.textStyle.hasBackground = false;
            this.editor.applyTextStyle();
        }
    }
}
