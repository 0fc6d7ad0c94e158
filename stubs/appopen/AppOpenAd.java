/*
 * Stand-in for the mobile ads SDK's app-open ad. No ad ever loads here: load answers "no fill"
 * at once, and like the SDK it refuses a null context. An AppOpenAd instance is what a loaded ad
 * would be; no ad can show here, so show() tells its full-screen content callback that it was
 * shown and dismissed at once.
 */
package appopen;

import android.app.Activity;
import android.content.Context;

import aderror.AdLoadError;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd {
    public Object fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        // Fails every load with code 3 before load returns, unlike the Google Mobile Ads SDK,
        // which requests an ad and calls back later.
        callback.onAdFailedToLoad(new AdLoadError(3, "No fill."));
    }

    public void setFullScreenContentCallback(Object callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        if (fullScreenContentCallback instanceof FullScreenContentCallback) {
            ((FullScreenContentCallback) fullScreenContentCallback).onAdShowedFullScreenContent();
            ((FullScreenContentCallback) fullScreenContentCallback).onAdDismissedFullScreenContent();
        }
    }

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(Object ad);

        public abstract void onAdFailedToLoad(AdLoadError error);
    }
}
