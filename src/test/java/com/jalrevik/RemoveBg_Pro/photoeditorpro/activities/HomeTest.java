/*
 * Exercises the home screen and the app-open ad flow in a process rebuilt before each test. A
 * reflective reset clears the startup initializer singleton and the process lifecycle counters,
 * then runs the startup provider again so the app's initializers register afresh. Helpers lay the
 * home menu out at a fixed size so its rows exist, tap rows, and read which screen was started.
 * Other helpers write PNG files with ImageIO and answer the home screen's photo requests with
 * them, then check the size of the decoded SharedBitmaps.photo.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.AppLauncher;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.AppOpenManager;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.RemoveBg;
import com.karumi.dexter.DexterActivity;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.utils.SharedBitmaps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import javax.imageio.ImageIO;

import appads.ShowAdCallback;
import appopen.AppOpenAd;

/** The app-open ad, the home menu, a photo for remove background, object cutout and camera. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Robolectric's application object, cast to RemoveBg for the ad manager and used to grant
     * permissions on.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The host's part: a new process for each test. Startup and the process lifecycle are static,
     * so the provider runs again and the lifecycle starts with no activity on screen.
     */
    @Before
    public void freshProcess() throws Exception {
        set(AppInitializer.class, null, "sInstance", null);
        // With sInstance cleared, AppInitializer builds a new instance, so the provider set up
        // below runs the initializers again instead of finding them done.
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        // Counters go to 0 and pauseSent/stopSent to true, the state of a process with nothing
        // started, so the next activity start counts as coming to the foreground.
        for (String name : new String[] {"startedCounter", "resumedCounter", "pauseSent", "stopSent"}) {
            set(ProcessLifecycleOwner.class, owner, name, name.endsWith("Counter") ? (Object) 0 : (Object) true);
        }
        // Creating the provider under this authority runs the startup initializers against the
        // reset state above.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.jalrevik.RemoveBg_Pro.photoeditorpro.androidx-startup");
    }

    /**
     * Writes a declared field by name past private access; target is null for static fields, and
     * getDeclaredField only looks at that exact class, not its superclasses.
     */
    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * Advances the paused main looper's clock by millis and runs everything then due, including
     * delayed posts; 0 runs only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Records the activity the ad was shown on and how many times, then lets AppOpenAd do its own
     * showing, so its effects such as the full screen callback still happen.
     */
    static class RecordingAd extends AppOpenAd {
        Activity shownOn;
        int shows;

        @Override
        public void show(Activity activity) {
            shownOn = activity;
            shows++;
            super.show(activity);
        }
    }

    @Test
    public void appOpenAdIsFetchedOnStartAndOnlyAFreshOneIsShown() {
        AppOpenManager manager = new AppOpenManager((RemoveBg) app);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the posted lifecycle events reach the manager before its state is read.
        idle(0);
        // Coming to the foreground with nothing cached asks for an ad; the stand-in loads none.
        assertNotNull(manager.loadCallback);
        assertNull(manager.appOpenAd);
        assertSame(home.get(), manager.currentActivity);

        RecordingAd fresh = new RecordingAd();
        manager.appOpenAd = fresh;
        // One second short of four hours (4 × 3,600,000 = 14,400,000 ms), so the ad still counts
        // as fresh when the app returns.
        manager.loadTime = System.currentTimeMillis() - 14_399_000L;
        AppOpenAd.LoadCallback first = manager.loadCallback;
        home.pause().stop();
        // Waiting 800 ms after stop lets the process lifecycle send its delayed pause and stop, so
        // the restart counts as a return to the foreground.
        idle(800);
        home.restart().resume();
        assertSame(home.get(), fresh.shownOn);
        assertTrue(fresh.fullScreenContentCallback instanceof ShowAdCallback);
        // Shown and dismissed: the ad is dropped, the next one is asked for, and it shows no more.
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
        // A different callback object shows that a new load request was made.
        assertNotSame(first, manager.loadCallback);
        home.pause().stop();
        idle(800);
        home.restart().resume();
        // The second return finds no cached ad, so the count stays at one.
        assertEquals(1, fresh.shows);

        // Four hours old: not shown, a new one is asked for.
        RecordingAd old = new RecordingAd();
        manager.appOpenAd = old;
        // Exactly four hours, plus the milliseconds until the check runs, is past the limit.
        manager.loadTime = System.currentTimeMillis() - 14_400_000L;
        AppOpenAd.LoadCallback before = manager.loadCallback;
        home.pause().stop();
        idle(800);
        home.restart().resume();
        assertNull(old.shownOn);
        assertNotSame(before, manager.loadCallback);

        // The ads library's manager, registered the same way, asks with the started activity.
        com.ads.control.AppOpenManager library = new com.ads.control.AppOpenManager();
        home.pause().stop();
        idle(800);
        // The library manager is hooked into activity callbacks and the process lifecycle only
        // after home has stopped, so it sees the restart as a fresh start with the activity on
        // screen.
        app.registerActivityLifecycleCallbacks(library);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(library);
        home.restart().resume();
        assertNotNull(library.loadCallback);
        assertNull(library.appOpenAd);
    }

    private static RecyclerView menu(MainActivity home) {
        RecyclerView menu = home.findViewById(R.id.recyclerViewHome);
        // The exact 900×1600 measure and layout make the RecyclerView bind and attach its rows;
        // without a layout pass getChildAt finds no child.
        menu.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 900, 1600);
        return menu;
    }

    private static void tap(MainActivity home, int item) {
        // Clicks the row's rlClicked view, then idles so work the click posts runs before any
        // assertion.
        menu(home).getChildAt(item).findViewById(R.id.rlClicked).performClick();
        idle(0);
    }

    private static String started(Activity activity) {
        // Consumes the next started intent, so successive calls see successive intents; null when
        // nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeMenuWorksAndSettings() throws Exception {
        MainActivity home = (MainActivity) AppLauncher.start();
        // The review and update checks answered "unavailable" and "no update": nothing was started.
        assertNull(shadowOf(home).getNextStartedActivity());
        RecyclerView menu = menu(home);
        // All four rows fit in 1600 px, so the attached child count equals the menu length.
        assertEquals(4, menu.getChildCount());
        String[] titles = {"Remove Background", "Object Cutout", "Camera", "My Works"};
        for (int i = 0; i < 4; i++) {
            // The first row uses a different layout, with tvEditor holding its title.
            TextView title = menu.getChildAt(i).findViewById(i == 0 ? R.id.tvEditor : R.id.tvTools);
            assertEquals(titles[i], title.getText().toString());
        }

        tap(home, 3);
        // Row 3 sets actionType to 4 before opening the works screen.
        assertEquals(4, home.actionType);
        assertEquals(WorkActivity.class.getName(), started(home));

        home.findViewById(R.id.imageViewSetting).performClick();
        assertEquals(SettingsActivity.class.getName(), started(home));
        // Opening settings also finishes home.
        assertTrue(home.isFinishing());
    }

    private static File photo(String name, int width, int height) throws Exception {
        // Writes a PNG of the given size into the cache dir; only the decoded size is checked
        // later.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Answers the photo request with the file and returns the screen that was opened. */
    private static Intent answer(MainActivity home, Intent request, Intent data) {
        // receiveResult calls home's onActivityResult for that request, and the screen it then
        // starts is read off the shadow.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, data);
        return shadowOf(home).getNextStartedActivity();
    }

    private static void assertPhoto(int width, int height) {
        // Each file has a different size, so width and height tell which one was decoded.
        assertEquals(width, SharedBitmaps.photo.getWidth());
        assertEquals(height, SharedBitmaps.photo.getHeight());
    }

    @Test
    public void galleryAndCameraPhotosOpenTheirScreens() throws Exception {
        MainActivity home = (MainActivity) AppLauncher.start();

        tap(home, 0);
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Intent opened = answer(home, pick, new Intent().setData(Uri.fromFile(photo("a.png", 64, 48))));
        assertEquals(RemoveBgActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("openBg", opened.getStringExtra("openFrom"));
        assertPhoto(64, 48);

        tap(home, 1);
        pick = shadowOf(home).getNextStartedActivity();
        opened = answer(home, pick, new Intent().setData(Uri.fromFile(photo("b.png", 30, 90))));
        assertEquals(EraserBgActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("openObject", opened.getStringExtra("openFrom"));
        assertPhoto(30, 90);

        // Camera: Dexter asks for the API 33 set; a second tap while it asks is a Dexter error.
        tap(home, 2);
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        tap(home, 2);
        assertEquals("Error occurred! ", ShadowToast.getTextOfLatestToast());
        // Dexter's own activity is built from the recorded intent so its permission request can be
        // answered.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        String[] wanted = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        assertEquals(MainActivity.PERMISSIONS_API_33.length, wanted.length);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // Both permissions are granted on the application and each requested one is reported as 0,
        // PERMISSION_GRANTED, which lets Dexter tell home to open the camera.
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, wanted, new int[] {0, 0});
        idle(0);

        Intent camera = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to EXTRA_OUTPUT rather than into the result, so the test writes a
        // 120×80 PNG at that path and answers with null data.
        File output = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        ImageIO.write(new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "png", output);
        opened = answer(home, camera, null);
        assertEquals(RemoveBgActivity.class.getName(), opened.getComponent().getClassName());
        assertPhoto(120, 80);
    }
}
