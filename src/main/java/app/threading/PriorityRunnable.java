/*
 * Wraps a task so it runs at Android background thread priority on whichever thread executes it.
 */
package app.threading;

public final class PriorityRunnable implements Runnable {

    public final Runnable runnable;

    public PriorityRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // This lowers the calling thread's priority and is never reset here, so it persists after
        // the task returns.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }
}
