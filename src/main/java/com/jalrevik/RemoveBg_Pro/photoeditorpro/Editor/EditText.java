/*
 * An app-compat edit text that intercepts the back key before the input method sees it. On that
 * key it hides the soft keyboard, calls the owning text editor fragment's cancel callback if one
 * is set, and dismisses that fragment.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.Editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import app.texteditor.TextEditorFragment;

public class EditText  extends AppCompatEditText
{
    public TextEditorFragment editorFragment;

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event)
    {
        // Only the back key's key-down is handled, so one press closes once.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {

            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);

            // editorFragment must have been set through setTextFragment before the first back
            // press, or this dereference throws.
            TextEditorFragment.TextEditCallback textEditorCloseListener = editorFragment.callback;
            if(textEditorCloseListener != null)
                textEditorCloseListener.onCancel();

            editorFragment.dismiss();

        }

        // Returning false leaves the event unconsumed, so it still goes on to the input method
        // after the fragment is dismissed.
        return false;
    }


    public EditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setTextFragment(TextEditorFragment fragment)
    {
        editorFragment=fragment;
    }

}
