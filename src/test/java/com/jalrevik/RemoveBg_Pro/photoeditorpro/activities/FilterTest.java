/*
 * Drives the filter screen under Robolectric from an editor-style launch. It seeds the shared
 * photo, applies a built-in overlay and then a gallery one, and checks the pixel mix at a set
 * opacity and while the compare view is held. It then saves and reads the result back from the
 * same static. Both static bitmaps are cleared after each test so no state leaks into the next
 * one.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.utils.SharedBitmaps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Overlay filters blended over the editor's photo at the slider's opacity, compare, save back (900). */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    @After
    public void reset() {
        // Both statics outlive the activity, so a leftover bitmap would be read by the next test's
        // screen.
        SharedBitmaps.photo = null;
        FilterActivity.sharedBitmap = null;
    }

    @Test
    public void blendsTheOverlayAtTheOpacityComparesAndHandsTheResultBack() throws Exception {
        Bitmap photo = RemoveBgTest.photo(false);
        SharedBitmaps.photo = photo;
        // The "editor" launch reads its input from SharedBitmaps.photo, so the photo must be set
        // before setup runs.
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class,
                new Intent().putExtra("openFrom", "editor")).setup().get();
        assertSame(photo, RemoveBgTest.shown(activity.mainImage));

        // filter_2 from the list (webp assets decode to blank bitmaps under Robolectric: size only).
        RecyclerView list = activity.findViewById(R.id.rvStyle);
        assertEquals(26, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNotNull(activity.filteredBitmap);
        assertEquals(photo.getWidth(), RemoveBgTest.shown(activity.mainImage).getWidth());

        // A gallery image (a red PNG) as the overlay, first at full opacity, then at 40%.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Item 0 starts a picker for result, and the test answers it with a file URI to a solid
        // PNG of one color.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(RemoveBgTest.png(0xFFE02010))));
        // Right after picking, the pixel equals the overlay's own color, which means it is drawn
        // at full opacity.
        assertEquals(0xFFE02010, RemoveBgTest.shown(activity.mainImage).getPixel(20, 15));
        ((SeekBar) activity.findViewById(R.id.sbOpacity)).setProgress(40);
        int subject = RemoveBgTest.SUBJECT;
        // Each channel is base + (overlay - base) * 0.4, rounded: red 0xC0 + 0x20 * 0.4 = 204.8
        // gives 205, green stays 0x20, and blue 0x20 - 0x10 * 0.4 = 25.6 gives 26.
        int blended = Color.rgb(Math.round(0xC0 + (0xE0 - 0xC0) * 0.4f), Math.round(0x20 + (0x20 - 0x20) * 0.4f),
                Math.round(0x20 + (0x10 - 0x20) * 0.4f));
        assertEquals(blended, RemoveBgTest.shown(activity.mainImage).getPixel(20, 15));

        View compare = activity.findViewById(R.id.ivCompare);
        long t = SystemClock.uptimeMillis();
        // While the finger is down the compare view shows the unfiltered pixel, and lifting it
        // restores the blend.
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(subject, RemoveBgTest.shown(activity.mainImage).getPixel(20, 15));
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(blended, RemoveBgTest.shown(activity.mainImage).getPixel(20, 15));

        // Save writes the blended bitmap back into SharedBitmaps.photo and finishes with RESULT_OK
        // and MESSAGE "done", the reply the editor checks for.
        activity.findViewById(R.id.imageViewSave).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
        assertEquals(blended, SharedBitmaps.photo.getPixel(20, 15));
    }
}
