/*
 * Sets the bottom margin of the editor's tools layout to a saved value; TextEditorFragment posts
 * it once its views exist.
 */
package app.texteditor;

import android.util.Log;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BottomMarginRunnable implements Runnable {
    public final TextEditorFragment editor;
    public final int bottomMargin;

    public BottomMarginRunnable(TextEditorFragment editor, int bottomMargin) {
        this.editor = editor;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public final void run() {
        // The cast needs toolsLayout's parent to give it ConstraintLayout params; other params
        // would throw ClassCastException.
        ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) this.editor.toolsLayout.getLayoutParams();
        lp.bottomMargin = bottomMargin;
        this.editor.toolsLayout.setLayoutParams(lp);
        this.editor.toolsLayout.invalidate();
        this.editor.optionsLayout.invalidate();
        Log.i("HIHIH", "" + bottomMargin);
    }
}
