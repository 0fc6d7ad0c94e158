/*
 * Launches the app through AppLauncher.start and checks that the splash hands over to
 * MainActivity, that the process lifecycle has reached STARTED, and that the home list holds four
 * items whose titles are among the shown texts.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** RemoveBg starts, the splash runs its timer and the home screen shows its four menu items. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startReachesHomeWithFourItems() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof RemoveBg);
        Activity home = AppLauncher.start();
        assertTrue(home instanceof MainActivity);
        // start first resets the lifecycle owner's counters, so this state comes from the
        // activities started in this test.
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        RecyclerView menu = home.findViewById(R.id.recyclerViewHome);
        assertEquals(4, menu.getAdapter().getItemCount());
        List<String> titles = AppLauncher.texts(home);
        String[] expected = {home.getString(R.string.ai), home.getString(R.string.object), home.getString(R.string.camera), home.getString(R.string.works)};
        // The titles come from the string resources, and each failure message lists the texts that
        // were found.
        for (String title : expected) assertTrue(title + " in " + titles, titles.contains(title));
    }
}
