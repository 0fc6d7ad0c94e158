/* Stand-in for the ads SDK's initialisation listener of the ad helper. */
package adcontrol;

import com.google.android.gms.ads.MobileAds;

public class AdsInitListener implements MobileAds.OnInitializationCompleteListener {
    public static final AdsInitListener instance = new AdsInitListener();

    @Override
    public void onInitializationComplete() {
    }
}
