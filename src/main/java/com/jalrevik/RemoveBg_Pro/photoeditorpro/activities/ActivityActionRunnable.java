package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app's runnable switch: 2 = the splash timer has finished, 1 = the photo editor refits its
 * photo view after its panels were switched.
 */
public final class ActivityActionRunnable implements Runnable {
    public final Object owner;
    public final int action;

    public ActivityActionRunnable(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void run() {
        switch (action) {
            case 1:
                refitEditor((PhotoEditorActivity) owner);
                return;
            case 2:
                // Started on a worker thread by the splash timer: the screen change runs on the
                // main thread.
                SplashScreenActivity splash = (SplashScreenActivity) owner;
                new Handler(Looper.getMainLooper()).post(() -> {
                    splash.startActivity(new Intent(splash, MainActivity.class));
                    splash.finish();
                });
                return;
            default:
        }
    }

    /**
     * Shows the editor's photo view, ends the loading state and sizes the view to the largest size
     * of the photo's shape that fits its frame.
     */
    private static void refitEditor(PhotoEditorActivity activity) {
        activity.photoEditorView.setVisibility(View.VISIBLE);
        activity.setLoading(false);
        Bitmap bitmap = activity.photoEditorView.getCurrentBitmap();
        int frameWidth = activity.zoomLayout.getWidth();
        int frameHeight = activity.zoomLayout.getHeight();
        if (bitmap == null || frameWidth == 0 || frameHeight == 0) {
            return;
        }
        float scale = Math.min((float) frameWidth / bitmap.getWidth(), (float) frameHeight / bitmap.getHeight());
        ViewGroup.LayoutParams params = activity.photoEditorView.getLayoutParams();
        params.width = Math.round(bitmap.getWidth() * scale);
        params.height = Math.round(bitmap.getHeight() * scale);
        activity.photoEditorView.setLayoutParams(params);
    }
}
