/* Stand-in for Play Core's background thread factory: its threads run at background priority. */
package f8;

import java.util.concurrent.ThreadFactory;

import app.threading.PriorityRunnable;

public final class d2_2 {
    public static final ThreadFactory a = runnable -> new Thread(new PriorityRunnable(runnable), "BackgroundExecutor");
}
