/*
 * The ad helper calls this when the home screen's ad step completes. It only starts WorkActivity
 * from the home activity, which stays on the back stack.
 */
package app.listener;

import android.content.Intent;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.MainActivity;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.WorkActivity;

import ads.AdHelper;

/** After the interstitial ad on the home screen: opens the works screen. */
public final class InterstitialCallback implements AdHelper.ResultCallback {
    public final MainActivity activity;

    public InterstitialCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.startActivity(new Intent(activity, WorkActivity.class));
    }
}
