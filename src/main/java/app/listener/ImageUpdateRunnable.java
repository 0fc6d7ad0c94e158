/*
 * Holds an ImageView, a drawable resource and an enabled flag. When run, it sets the image first
 * and then the enabled state.
 */
package app.listener;

import android.widget.ImageView;

public final class ImageUpdateRunnable implements Runnable {

    private final ImageView view;
    private final int resId;
    private final boolean enabled;

    public ImageUpdateRunnable(ImageView view, int resId, boolean enabled) {
        this.view = view;
        this.resId = resId;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        view.setImageResource(resId);
        view.setEnabled(enabled);
    }
}
