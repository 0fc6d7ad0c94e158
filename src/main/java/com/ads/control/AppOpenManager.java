/*
 * Shows an app open ad when the observed lifecycle reaches ON_START, and otherwise loads one to
 * show later. The activity callbacks keep currentActivity pointing at the last activity started or
 * resumed, and both the load and the show use it. fetchAd stores a loaded ad with its load time,
 * isAdAvailable accepts that ad for four hours, and onStart either shows it with an OpenAdCallback
 * attached or calls fetchAd.
 */
package com.ads.control;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import adcontrol.OpenAdCallback;

import aderror.AdLoadError;

import appopen.AppOpenAd;

import com.google.android.gms.ads.AdRequest;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static, so a single flag is shared by every instance; this class only reads it, in onStart.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd;
    public long loadTime;
    public Activity currentActivity;
    public AppOpenAd.LoadCallback loadCallback;

    public final void fetchAd() {
        if (isAdAvailable()) {
            return;
        }
        // A new callback is made on each fetch, and it writes its result straight into this
        // instance's appOpenAd and loadTime.
        loadCallback = new AppOpenAd.LoadCallback() {

            @Override
            public void onAdLoaded(Object ad) {
                // Called when an app open ad has loaded.
                appOpenAd = (AppOpenAd) ad;
                // isAdAvailable measures the ad's age from this timestamp.
                loadTime = (new Date()).getTime();
            }

            // A failure leaves appOpenAd and loadTime as they were, so a missing or expired ad
            // stays unavailable and the next ON_START requests another.
            @Override
            public void onAdFailedToLoad(AdLoadError loadAdError) {
                // Called when an app open ad has failed to load.
            }
        };
        AdRequest request = new AdRequest(new AdRequest.Builder());
        // Loads with the activity most recently started, which is the one ON_START follows.
        AppOpenAd.load(currentActivity, "YOUR_AD_UNIT_ID", request, loadCallback);
    }

    /**
     * Check if ad exists and was loaded less than four hours ago.
     */
    public final boolean isAdAvailable() {
        // 14400000 ms is four hours. An ad loaded at t=0 is available up to 14,399,999 ms and not
        // at 14,400,000 ms, because the test is strict. Before any load, appOpenAd is null, so the
        // initial loadTime of 0 never matters.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            OpenAdCallback callback = new OpenAdCallback(this);

            appOpenAd.setFullScreenContentCallback(callback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // If an ad is already showing and is still fresh, fetchAd returns at once, so no
            // second load starts. Only a missing or expired ad leads to a load.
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
        // This is cleared whichever activity is destroyed, and it stays null until another
        // activity starts or resumes.
        currentActivity = null;

    }
}
