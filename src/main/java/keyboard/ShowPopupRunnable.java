/*
 * Runs the one-time setup that starts measurement. It shows the popup at the origin of parentView
 * and registers the provider's shared layout listener.
 */
package keyboard;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

/**
 * Shows the provider's popup over its parent view once that view is attached to a window, and
 * listens to the popup's layouts again.
 */
public final class ShowPopupRunnable implements Runnable {
    public final KeyboardHeightProvider provider;

    public ShowPopupRunnable(KeyboardHeightProvider provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        // A null window token means parentView is not attached yet, and showing a popup against it
        // would fail. The isShowing check keeps the listener from being added twice.
        if (!provider.isShowing() && provider.parentView.getWindowToken() != null) {
            // A transparent background keeps the full-height popup from drawing anything over the
            // screen.
            provider.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            provider.showAtLocation(provider.parentView, Gravity.NO_GRAVITY, 0, 0);
            provider.popupView.getViewTreeObserver().addOnGlobalLayoutListener(provider.layoutListener);
        }
    }
}
