/* Stand-in for the app-open ad's full-screen callback of the app's AppOpenManager (no ad shows here). */
package appads;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.AppOpenManager;

public class ShowAdCallback {
    public final AppOpenManager manager;

    public ShowAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }
}
