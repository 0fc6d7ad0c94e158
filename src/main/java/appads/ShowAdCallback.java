package appads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.AppOpenManager;

/** The app-open ad's full-screen callback: marks the ad as showing, and once it is dismissed drops it and fetches the next. */
public class ShowAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public ShowAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }
}
