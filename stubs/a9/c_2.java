/* Stand-in for Crashlytics' blocking analytics event logger: passes events to its logger. */
package a9;

import android.os.Bundle;

public final class c_2 implements a_2 {
    public final a_2 logger;

    public c_2(a_2 logger) {
        this.logger = logger;
    }

    @Override
    public void d(Bundle event) {
        logger.d(event);
    }
}
