/*
 * Stand-in for the AppsFlyer attribution SDK (its real library fails under Robolectric and calls
 * its servers). It keeps the settings; no conversion data ever arrives.
 */
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    public AppsFlyerConversionListener listener;
    public boolean started;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
        return this;
    }

    public void start(Context context) {
        // Only records the call; the real AppsFlyer start begins a session and reports it to its
        // servers.
        started = true;
    }

    public void setMinTimeBetweenSessions(int seconds) {
    }

    public void setDebugLog(boolean debug) {
    }
}
