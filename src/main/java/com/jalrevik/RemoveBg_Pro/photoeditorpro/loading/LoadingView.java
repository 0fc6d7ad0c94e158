/*
 * A ProgressBar made indeterminate in its inflation constructor, so it spins without any progress
 * value being set.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The spinning wheel shown while a screen works. */
public class LoadingView extends ProgressBar {
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
