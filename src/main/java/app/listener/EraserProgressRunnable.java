/*
 * Runnable built from an eraser progress value; it has no fields.
 */
package app.listener;

public final class EraserProgressRunnable implements Runnable {

    public EraserProgressRunnable(int progress) {
    }

    @Override
    public final void run() {
    }
}
