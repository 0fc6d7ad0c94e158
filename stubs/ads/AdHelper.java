/*
 * Stand-in for the app's ad helper over the mobile ads SDK, which can't run here. No ad ever
 * loads, so every flow that waits on an ad goes on at once.
 */
package ads;

import android.app.Activity;
import android.content.Context;

public class AdHelper {
    private static final AdHelper INSTANCE = new AdHelper();

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void preload(Activity activity) {
    }

    public void attach(Activity activity) {
    }

    /** No ad to show: the callback goes on at once. */
    public void showAd(Activity activity, ResultCallback callback) {
        callback.onComplete();
        callback.onRefresh();
    }

    /** An interstitial ad (e = show, c = set its full-screen callback); none ever loads, so holders keep null. */
    public static class InterstitialAd {
        public void e(Activity activity) {
        }

        public void c(ResultCallback callback) {
        }
    }

    public interface ResultCallback {
        default void onComplete() {
        }

        default void onRefresh() {
        }
    }
}
