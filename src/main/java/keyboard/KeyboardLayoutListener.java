/*
 * Forwards each global layout of the popup's view tree to provider.reportHeight, so observers get
 * the keyboard height after every relayout.
 */
package keyboard;

import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardHeightProvider provider;

    public KeyboardLayoutListener(KeyboardHeightProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onGlobalLayout() {
        provider.reportHeight();
    }
}
