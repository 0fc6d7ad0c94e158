/*
 * Registers itself in the constructor for the application's activity callbacks and as an observer
 * of the process lifecycle, so onStart runs when the app as a whole comes to the foreground.
 * fetchAd loads an ad through the application and stores it with its load time, and isAdAvailable
 * accepts it for four hours. onStart shows a fresh ad on the activity last started or resumed,
 * with a ShowAdCallback attached, or else starts a load.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import aderror.AdLoadError;

import appads.ShowAdCallback;

import appopen.AppOpenAd;

import com.google.android.gms.ads.AdRequest;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public final RemoveBg application;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.LoadCallback loadCallback;
    public long loadTime = 0;
    public Activity currentActivity;
    public static boolean isShowingAd = false;

    /**
     * Both registrations happen here, so creating the object is enough to make it receive events.
     * They also keep it referenced after the creator drops its own variable.
     */
    public AppOpenManager(RemoveBg myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void fetchAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAd.LoadCallback() {

            @Override
            public void onAdLoaded(Object ad) {
                // Called when an app open ad has loaded.
                appOpenAd = (AppOpenAd) ad;
                // A failed load leaves appOpenAd and loadTime unchanged, so an expired ad stays
                // unavailable and the next ON_START asks again.
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(AdLoadError loadAdError) {
                // Called when an app open ad has failed to load.
            }
        };
        AdRequest request = new AdRequest(new AdRequest.Builder());
        // Because the load goes through the application context, it does not depend on
        // currentActivity, which can be null after an activity is destroyed.
        AppOpenAd.load(application, "YOUR_AD_UNIT_ID", request, loadCallback);
    }

    /**
     * Check if ad exists and was loaded less than four hours ago.
     */
    public final boolean isAdAvailable() {
        // Example: an ad loaded at t=0 counts as available through 14,399,999 ms and not at
        // 14,400,000 ms. With no ad loaded yet, the null check alone decides the result.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // isShowingAd is static, so it is shared by every instance. ShowAdCallback sets it while the
        // ad shows.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            ShowAdCallback callback = new ShowAdCallback(this);
            appOpenAd.setFullScreenContentCallback(callback);
            // The ad is shown on the activity that the callbacks below last recorded as started or
            // resumed.
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // While an ad is showing and still fresh, fetchAd returns immediately. A load starts
            // only when no ad is held or the held one is four hours old or older.
            fetchAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {

        currentActivity = activity;

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Any activity's destruction clears this; it is set again on the next activity start or
        // resume.
        currentActivity = null;

    }
}
