/*
 * The settings menu. After the package-name check it loads AppPreferences, sets up ads and the
 * display cutout, and wires each row (back, share, rate, feedback, privacy policy, more apps) to
 * its own click listener. Back always returns to a fresh MainActivity instead of the previous
 * screen. If the package name does not match, the activity finishes without building its layout.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;

import app.listener.CameraPermissionActivity;
import listener.FeedbackClickListener;
import app.listener.MenuActionClickListener;
import app.listener.MoreAppsClickListener;
import app.listener.PolicyClickListener;
import app.listener.SettingsBackListener;
import listener.ShareClickListener;

import ads.AdHelper;

import prefs.AppPreferences;

public class SettingsActivity extends CameraPermissionActivity {

    public static final int FLAG_NONE = 0;

    public AppPreferences helper;


    @Override
    public final void onBackPressed() {
        // Starts MainActivity and then finishes, so Settings never stays on the back stack under
        // it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Only continue when running under the expected package name
        if (expectedPackage.equals(getPackageName())) {
            // The preferences helper is created before super.onCreate runs.
            this.helper = new AppPreferences(this);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_settings);
            AdHelper.getInstance().init(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                findViewById(R.id.vStatus).setVisibility(View.VISIBLE);
            }

            findViewById(R.id.imageViewBack).setOnClickListener(new SettingsBackListener(this));

            findViewById(R.id.linearLayoutShare).setOnClickListener(new ShareClickListener(this));

            // The 1 passed here selects which action the shared MenuActionClickListener performs
            // for this row.
            findViewById(R.id.linearLayoutRate).setOnClickListener(new MenuActionClickListener(this, 1));

            findViewById(R.id.linearLayoutFeedback).setOnClickListener(new FeedbackClickListener(this));
            findViewById(R.id.linearLayoutPrivacy).setOnClickListener(new PolicyClickListener(this));
            findViewById(R.id.linearLayoutApps).setOnClickListener(new MoreAppsClickListener(this));
            return;
        }
        // Reached only when the package name differs; the activity closes without building its
        // layout.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
