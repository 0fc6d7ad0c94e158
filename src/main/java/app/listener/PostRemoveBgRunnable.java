/*
 * Runs the shared AdHelper's ad step for the activity and hands it an AppUpdateCallback bound to
 * the same activity, which carries on after the ad.
 */
package app.listener;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.RemoveBgActivity;

import ads.AdHelper;

/** Posted when the screen opens with a photo: the ad step, then the background removal. */
public final class PostRemoveBgRunnable implements Runnable {
    private final RemoveBgActivity activity;

    public PostRemoveBgRunnable(RemoveBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdHelper.getInstance().showAd(activity, new AppUpdateCallback(activity));
    }
}
