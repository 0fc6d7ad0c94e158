/*
 * Starts the app under Robolectric as a real launch would. start resets process-wide singletons,
 * runs the androidx startup provider, and builds the activity that the package's launch intent
 * names. It then advances the looper until that activity starts another, and builds that one.
 * texts lays the resulting window out at phone size and reads the texts that are shown, and run
 * prints them. StartTest relies on start and texts, and inside start freshProcess always runs
 * before the provider is set up.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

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
    public static Activity start() throws Exception {
        freshProcess();
        // The authority is the package name with ".androidx-startup" appended, which is where the
        // startup library's provider registers. Setting it up runs the registered initializers.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.jalrevik.RemoveBg_Pro.photoeditorpro.androidx-startup");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup takes the launcher activity through create, start and resume.
        Activity splash = Robolectric.buildActivity(launchedClass(launch), launch).setup().get();
        Intent next = null;
        // Polls for up to 100 rounds. Each round advances the looper by 100 ms so timers can fire,
        // and sleeps 20 ms of real time while nothing has started yet.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        // If nothing was started within the rounds, the launcher activity itself is returned.
        return next == null ? splash : Robolectric.buildActivity(launchedClass(next), next).setup().get();
    }

    /** A new process starts with fresh singletons; Robolectric keeps the statics of the last test. */
    static void freshProcess() throws Exception {
        set(AppInitializer.class, null, "sInstance", null);
        // Clearing the AppInitializer instance lets the provider set up its initializers again.
        // The lifecycle owner's counters go to 0 and its pause and stop flags to true, the state
        // with no activity started. The fields are private and read by name, so getDeclaredField
        // throws NoSuchFieldException if a name is absent.
        Object owner = ProcessLifecycleOwner.get();
        for (String name : new String[] {"startedCounter", "resumedCounter", "pauseSent", "stopSent"}) {
            set(ProcessLifecycleOwner.class, owner, name, name.endsWith("Counter") ? (Object) 0 : (Object) true);
        }
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> launchedClass(Intent intent) {
        try {
            // An intent without a component makes getComponent return null and this line throw a
            // NullPointerException. A class missing from the classpath becomes an
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts the screen shows, once it is laid out on a phone-sized window. */
    public static List<String> texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the whole window at exactly 1080 x 1920 so that views have sizes,
        // and the idle then runs anything the layout posted.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Only TextViews that are shown, with every ancestor visible, are read, and their texts
        // come out in depth-first child order.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void run() throws Exception {
        Activity screen = start();
        System.out.println("Showing: " + screen.getClass().getSimpleName() + " " + texts(screen));
    }
}
