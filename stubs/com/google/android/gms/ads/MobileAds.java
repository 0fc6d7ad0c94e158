/*
 * Stand-in for the mobile ads SDK's entry point (com.google.android.gms.ads.MobileAds), which
 * can't run here. It keeps the request configuration and reports initialisation done at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static RequestConfiguration requestConfiguration;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Called at once, on the caller's thread, and without the InitializationStatus that the
        // real listener receives.
        listener.onInitializationComplete();
    }

    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }
}
