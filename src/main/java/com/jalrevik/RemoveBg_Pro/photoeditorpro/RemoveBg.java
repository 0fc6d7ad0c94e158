/*
 * Sets up the app process once in onCreate, in the order shown and before any activity starts:
 * MultiDex, the test-device ad configuration, install attribution through AppsFlyer, ad SDK
 * initialization and the app open ad manager. The conversion listener only logs what attribution
 * reports, branching first on organic or non-organic status and then on first launch.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import ads.AdHelper;
import adcontrol.AdsInitListener;

import appads.MobileAdsInitListener;



import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RemoveBg extends MultiDexApplication {
    public static final int defaultFlag;
    public static int status;
    public AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
    public AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {

        @Override
        public void onConversionDataSuccess(Map<String, Object> conversionData) {

            // Every attribute is logged before any checks, so the full data reaches the log even
            // when a required key below is missing.
            for (String attrName : conversionData.keySet()) {
                Log.d("MyApplication", "Conversion attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            Object status = conversionData.get("af_status");
            // A missing af_status makes requireNonNull throw a NullPointerException. For a
            // non-organic install, is_first_launch must also be present.
            Objects.requireNonNull(status);
            if (status.toString().equals("Non-organic")) {
                Object isFirstLaunch = conversionData.get("is_first_launch");
                Objects.requireNonNull(isFirstLaunch);
                // Values are compared as strings, so a Boolean true and the text "true" both
                // match. For example, {af_status: "Non-organic", is_first_launch: true} logs
                // "Conversion: First Launch".
                if (isFirstLaunch.toString().equals("true")) {
                    Log.d("MyApplication", "Conversion: First Launch");
                } else {
                    Log.d("MyApplication", "Conversion: Not First Launch");
                }
            } else {
                Log.d("MyApplication", "Conversion: This is an organic install.");
            }
        }

        @Override
        public void onAppOpenAttribution(Map<String, String> attributionData) {
            Log.d("MyApplication", "onAppOpenAttribution: This is fake call.");
        }

        @Override
        public void onAttributionFailure(String errorMessage) {
            Log.d("MyApplication", "error onAttributionFailure : " + errorMessage);
        }

        @Override
        public void onConversionDataFail(String errorMessage) {
            Log.d("MyApplication", "error getting conversion data: " + errorMessage);
        }
    };

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex is installed as soon as the base context exists, so classes in secondary dex
        // files can load during onCreate.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        List<String> testDeviceIds = Collections.singletonList("YOUR_TEST_DEVICE_ID");
        ArrayList<String> listOfTestDevices = new ArrayList<>();
        listOfTestDevices.clear();
        if (testDeviceIds != null) listOfTestDevices.addAll(testDeviceIds);
        RequestConfiguration configuration = new RequestConfiguration(listOfTestDevices);
        // The test-device configuration is set before either MobileAds.initialize call below.
        MobileAds.setRequestConfiguration(configuration);

        // The conversion listener goes in through init, before start, so it is in place when
        // attribution data arrives. The session interval and debug flag are set after start.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, this);
        AppsFlyerLib.getInstance().start(this);
        appsFlyer.setMinTimeBetweenSessions(0);
        appsFlyer.setDebugLog(false);

        AdHelper adHelper = AdHelper.getInstance();
        Objects.requireNonNull(adHelper);
        MobileAds.initialize(RemoveBg.this, AdsInitListener.instance);
        adHelper.init(RemoveBg.this);
        AdHelper.getInstance().init(RemoveBg.this);
        getApplicationContext();

        try {
            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");

            m.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The local variable is not used again. The constructor registers the manager with the
        // application and the process lifecycle, and those registrations keep it alive and
        // receiving events.
        AppOpenManager appOpenManager = new AppOpenManager(this);

        // Lets AppCompat inflate vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        MobileAds.initialize(this, MobileAdsInitListener.instance);
    }

    static {
        defaultFlag = 0;
    }
}
