/* Stand-in for the app-open ad's full-screen callback of com.ads.control.AppOpenManager (no ad shows here). */
package adcontrol;

import com.ads.control.AppOpenManager;

public class OpenAdCallback {
    public final AppOpenManager manager;

    public OpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }
}
