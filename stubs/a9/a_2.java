/* Stand-in for Crashlytics' AnalyticsEventLogger (d = log an event). */
package a9;

import android.os.Bundle;

public interface a_2 {
    void d(Bundle event);
}
