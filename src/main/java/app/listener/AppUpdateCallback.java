/*
 * Serves two hosts, and the method that fires decides which one the activity is cast to. c treats
 * it as MainActivity and may pass the e8.a_2 result back to its appUpdateManager. onComplete
 * treats it as RemoveBgActivity and starts a RemoveBackgroundTask. The wrong host throws
 * ClassCastException.
 */
package app.listener;

import android.content.IntentSender;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.MainActivity;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.RemoveBgActivity;

import ads.AdHelper;

public final class AppUpdateCallback implements p8.c_2, AdHelper.ResultCallback {
    public final AppCompatActivity activity;

    public AppUpdateCallback(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(Object result) {
        MainActivity mainActivity = (MainActivity) this.activity;
        e8.a_2 updateInfo = (e8.a_2) result;
        // Field a values 2 and 3 reach the same call. For 2, updateInfo.a must also return
        // non-null for the e8.c_2.c() argument. Any other value does nothing.
        if (updateInfo.a == 2 && updateInfo.a(e8.c_2.c()) != null) {
            try {
                mainActivity.appUpdateManager.a(updateInfo, mainActivity);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (updateInfo.a == 3) {
            try {
                mainActivity.appUpdateManager.a(updateInfo, mainActivity);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onComplete() {
        RemoveBgActivity removeBgActivity = (RemoveBgActivity) this.activity;
        removeBgActivity.new RemoveBackgroundTask().execute(new String[0]);
    }
}
