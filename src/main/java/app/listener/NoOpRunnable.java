package app.listener;

import android.annotation.SuppressLint;

/**
 * Runnable for callers that need one; run has no effect.
 */
public final class NoOpRunnable implements Runnable {

    @SuppressLint("WrongConstant")
    @Override
    public final void run() {

    }
}
