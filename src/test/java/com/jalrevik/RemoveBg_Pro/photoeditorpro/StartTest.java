package com.jalrevik.RemoveBg_Pro.photoeditorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** J1: RemoveBg starts, the splash runs its timer and the home screen shows its four menu items. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startReachesHomeWithFourItems() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof RemoveBg);
        Activity home = AppLauncher.start();
        assertTrue(home instanceof MainActivity);
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        RecyclerView menu = home.findViewById(R.id.recyclerViewHome);
        menu.measure(1080, 1920);
        menu.layout(0, 0, 1080, 1920);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, menu.getAdapter().getItemCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            collect(menu.getChildAt(i), titles);
        }
        String[] expected = {home.getString(R.string.ai), home.getString(R.string.object), home.getString(R.string.camera), home.getString(R.string.works)};
        for (String title : expected) assertTrue(title + " in " + titles, titles.contains(title));
    }

    private static void collect(android.view.View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
