/* Stand-in for the application's ads SDK initialisation listener. */
package appads;

import com.google.android.gms.ads.MobileAds;

public class MobileAdsInitListener implements MobileAds.OnInitializationCompleteListener {
    public static final MobileAdsInitListener instance = new MobileAdsInitListener();

    @Override
    public void onInitializationComplete() {
    }
}
