/*
 * Runnable whose run body is empty, for callers that need a Runnable that does nothing.
 */
package app.listener;

public final class NoOpRunnable implements Runnable {

    @Override
    public final void run() {

    }
}
