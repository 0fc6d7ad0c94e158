package com.jalrevik.RemoveBg_Pro.photoeditorpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the host's part that Android does (the startup provider, the launcher activity,
 * the splash timer, the activity it starts) with Robolectric as the host, and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    public static Activity start() throws InterruptedException {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.jalrevik.RemoveBg_Pro.photoeditorpro.androidx-startup");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(launchedClass(launch), launch).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        return next == null ? splash : Robolectric.buildActivity(launchedClass(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> launchedClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void run() throws InterruptedException {
        System.out.println("Showing: " + start().getClass().getSimpleName());
    }
}
