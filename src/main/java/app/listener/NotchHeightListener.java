/*
 * Stores keyboard and notch heights in the APP_EDITOR preferences as the height provider reports
 * them. A report of zero or less is stored, negated, as the notch height. A positive report, when
 * a text fragment exists, is added to the stored notch height, posted as the fragment's bottom
 * margin, and saved as the keyboard height.
 */
package app.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import keyboard.KeyboardHeightProvider;
import app.texteditor.BottomMarginRunnable;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PhotoEditorActivity;

public final class NotchHeightListener implements KeyboardHeightProvider.HeightListener {

    private final PhotoEditorActivity activity;

    public NotchHeightListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNotchHeightChanged(int heightOfKeyboard) {
        if (heightOfKeyboard <= 0) { /*Keyboard close*/
            SharedPreferences.Editor editor = activity.getApplicationContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).edit();
            // Negating turns a report of -40 into a stored notch height of 40; a report of 0
            // stores 0.
            editor.putInt("height_of_notch", -heightOfKeyboard);
            editor.apply();
        } else {
            /*When keyboard open*/
            if (activity.textFragment != null) {
                // Posting defers the margin change to a later pass of this thread's message loop.
                // If no notch height has been stored yet, the default -1 is added, so a 600 px
                // keyboard gives 599.
                new Handler().post(new BottomMarginRunnable(activity.textFragment, getHeightOfNotch() + heightOfKeyboard));
                SharedPreferences.Editor editor = activity.getApplicationContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).edit();
                // The stored value is the same sum that was posted as the margin.
                editor.putInt("height_of_keyboard", getHeightOfNotch() + heightOfKeyboard);
                editor.apply();
            }
        }
    }

    /*Get notch height*/
    private int getHeightOfNotch() {
        // Returns -1 when no notch height has been saved yet.
        return activity.getApplicationContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).getInt("height_of_notch", -1);
    }
}
