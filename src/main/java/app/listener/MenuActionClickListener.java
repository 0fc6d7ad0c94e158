/*
 * Handles two clicks, chosen by mode. Mode 0 opens settings from the main screen and finishes it.
 * Any other value counts toward, or starts, an in-app review from the settings screen. The host
 * must be the activity that mode casts to.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.MainActivity;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.SettingsActivity;

import prefs.AppPreferences;

public final class MenuActionClickListener implements View.OnClickListener {
    public final CameraPermissionActivity host;
    public final int mode;

    public MenuActionClickListener(CameraPermissionActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity activity = (MainActivity) host;
                Intent intent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) this.host;
                // Ask for an in-app review only after the token has been counted past 3.
                if (settingsActivity.helper.getReviewToken().intValue() <= 3) {
                    AppPreferences preferences = settingsActivity.helper;
                    int reviewToken = preferences.getReviewToken().intValue() + 1;
                    preferences.editor.putInt("in_app_review_token", reviewToken);
                    preferences.editor.apply();
                } else {
                    Context context = settingsActivity.getApplicationContext();
                    // Falls back to the activity itself when getApplicationContext returns null.
                    if (context == null) {
                        context = settingsActivity;
                    }
                    m8.e_2 manager = new m8.e_2(new m8.h_2(context));
                    p8.o reviewInfo = manager.b();
                    // The same manager is handed to ReviewRequestListener together with the
                    // settings activity, so later steps reuse it.
                    reviewInfo.a(new ReviewRequestListener(settingsActivity, manager));
                    reviewInfo.c(ReviewTaskCallbacks.REQUEST_FAILURE);
                }
                Log.d("ContentValues", "in app review token : " + settingsActivity.helper.getReviewToken());
                return;
        }
    }
}
