package com.jalrevik.RemoveBg_Pro.photoeditorpro;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.e_2;
import androidx.lifecycle.q;

public class AppOpenManager_LifecycleAdapter implements e_2 {

    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void a(Lifecycle.Event event, boolean onAny, q logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are ignored. Only the specific ON_START event is forwarded.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, onStart runs only when logger.g() returns true. Without a logger it
            // always runs.
            if (!hasLogger || logger.g()) {
                appOpenManager.onStart();
            }
        }
    }
}
