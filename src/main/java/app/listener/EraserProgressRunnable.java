package app.listener;

import android.annotation.SuppressLint;

/**
 * Runnable posted on the UI thread for each eraser progress value.
 */
public final class EraserProgressRunnable implements Runnable {

    public EraserProgressRunnable(int progress) {
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void run() {
    }
}
