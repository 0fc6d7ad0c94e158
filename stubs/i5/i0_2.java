/* Stand-in for Crashlytics' analytics event logger over an AnalyticsConnector (events go nowhere). */
package i5;

import android.os.Bundle;

public final class i0_2 implements a9.a_2 {
    public final t8.a_2 connector;

    public i0_2(t8.a_2 connector) {
        this.connector = connector;
    }

    @Override
    public void d(Bundle event) {
    }
}
