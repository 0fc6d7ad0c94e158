/*
 * A splash screen that waits 800 ms, then starts ActivityActionRunnable with action 2 on a new
 * thread. As with the other screens, it checks the package name first and finishes at once if it
 * does not match. On destroy it asks the runtime for a garbage collection.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;


import app.listener.CameraPermissionActivity;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;

public class SplashScreenActivity extends CameraPermissionActivity {
    public Handler handler;
    public ProgressBar progressBar;
    public int progress = 0;
    public int progressMax = 100;
    public ImageView bgView;

    public SplashScreenActivity() {
        // The Handler is created in the constructor, so it binds to the looper of the thread that
        // constructs the activity.
        this.handler = new Handler();
    }

    public final class SplashTimer extends CountDownTimer {
        public SplashTimer() {
            // Interval and total are both 800 ms, so onTick has nothing to do and onFinish fires
            // once, 800 ms after start.
            super(800, 800);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {
            // The runnable runs on a new background thread, not on the UI thread.
            new Thread(new ActivityActionRunnable(SplashScreenActivity.this, 2)).start();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Only continue when running under the expected package name
        if (expectedPackage.equals(getPackageName())) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_splash);
            getApplicationContext();
            this.progressBar = findViewById(R.id.progressBar1);
            bgView = findViewById(R.id.ivBg);
            ImageView opView = findViewById(R.id.ivOp);
            ImageView mainView = findViewById(R.id.ivMain);
            new SplashTimer().start();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            return;
        }
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
}
