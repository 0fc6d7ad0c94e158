/*
 * Drives the background-removal screen under Robolectric from start to finish. Each test plants a
 * synthetic photo in SharedBitmaps.photo and builds RemoveBgActivity with openFrom "openBg". It
 * then advances the paused main looper, clicks views, and checks the bitmaps, visibilities and
 * intents the screen starts. Answers from other screens are fed back with receiveResult. Bitmaps
 * cross screens through static fields, so the @After method must clear them. AsyncTask work runs
 * inline on the caller's thread unless a test swaps the executor, as the editor-capture step does
 * to catch drawing off the UI thread.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.utils.SharedBitmaps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Automatic background removal, backgrounds, sliders and moving, save, eraser, editor, close. */
@RunWith(RobolectricTestRunner.class)
public class RemoveBgTest {
    /**
     * Photo size in pixels, and the exact ARGB value every subject pixel must keep after removal;
     * with a 10x10 subject, 100 of the 1200 pixels are subject.
     */
    static final int W = 40, H = 30, SUBJECT = 0xFFC02020;

    @Before
    public void runTasksInline() {
        // Makes every AsyncTask run synchronously on the thread that calls execute, so a test sees
        // the result as soon as the triggering call returns; reset() restores the default
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void reset() {
        ShadowPausedAsyncTask.reset();
        // These static fields outlive the test instance; clearing them keeps one test's bitmaps
        // from leaking into the next.
        SharedBitmaps.photo = null;
        RemoveBgActivity.originalBitmap = null;
        EraserBgActivity.sourceBitmap = null;
    }

    /** A 40x30 photo: a red 10x10 subject at x 15..24, y 10..19 or, touching the bottom edge, 20..29, on a slightly noisy light background. */
    static boolean subject(int x, int y, boolean touching) {
        // Half-open ranges give x 15..24 and y 10..19, or y 20..29 when touching, so the subject
        // is always 100 pixels; with H at 30, the touching square reaches the last row.
        return x >= 15 && x < 25 && y >= (touching ? 20 : 10) && y < (touching ? 30 : 20);
    }

    static Bitmap photo(boolean touching) {
        int[] px = new int[W * H];
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // Pixels are stored row-major at index y*W+x. The background adds (x+y) mod 9,
                // from 0 to 8, to each colour byte; at x 3, y 4 that adds 7, so the background is
                // never one flat colour.
                px[y * W + x] = subject(x, y, touching) ? SUBJECT : 0xFFE8EEF0 + (x + y) % 9 * 0x010101;
            }
        }
        return Bitmap.createBitmap(px, W, H, Bitmap.Config.ARGB_8888);
    }

    static void idle() {
        // The main looper is paused under Robolectric, so posted work runs only when its clock is
        // advanced; this moves it 20 ms and runs everything due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Home hands over the picked photo in SharedBitmaps.photo and opens the screen with openFrom "openBg". */
    static RemoveBgActivity open(Bitmap photo) {
        SharedBitmaps.photo = photo;
        RemoveBgActivity activity = Robolectric.buildActivity(RemoveBgActivity.class,
                new Intent().putExtra("openFrom", "openBg")).setup().get();
        // Without this, work the activity posts during setup has not run and the screen would be
        // inspected half-ready.
        idle();
        return activity;
    }

    /** A 6x4 PNG file of one colour, as a gallery would hand it over. */
    static File png(int argb) throws Exception {
        File file = File.createTempFile("pick", ".png");
        BufferedImage image = new BufferedImage(6, 4, BufferedImage.TYPE_INT_ARGB);
        int[] px = new int[24];
        Arrays.fill(px, argb);
        // A scan size of 6 equals the width, so the 24 values fill the 6x4 image row by row.
        image.setRGB(0, 0, 6, 4, px, 0, 6);
        ImageIO.write(image, "png", file);
        return file;
    }

    static Bitmap shown(ImageView view) {
        // Assumes the view shows a BitmapDrawable; any other drawable throws ClassCastException
        // and fails the calling test.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void removesTheBackgroundKeepingTheSubjectAlsoWhereItTouchesTheFrame() {
        // Runs the same checks for a subject in the middle and for one touching the bottom edge,
        // each on a fresh activity.
        for (boolean touching : new boolean[]{false, true}) {
            RemoveBgActivity activity = open(photo(touching));
            Bitmap cut = shown(activity.shadowView);
            // The shown bitmap must be the very instance held as currentBitmap, not a copy.
            assertSame(activity.currentBitmap, cut);
            int cleared = 0;
            for (int y = 0; y < H; y++) {
                for (int x = 0; x < W; x++) {
                    int p = cut.getPixel(x, y);
                    if (subject(x, y, touching)) assertEquals(SUBJECT, p);
                    if (p == 0) cleared++;
                }
            }
            // Every non-subject pixel must be fully transparent 0: 40*30 - 100 = 1100.
            assertEquals(W * H - 100, cleared);
            assertEquals(View.GONE, activity.findViewById(R.id.iView).getVisibility());
        }
    }

    @Test
    public void choosesBackgroundsTogglesTheCheckerTintsAndMovesTheCutOut() throws Exception {
        RemoveBgActivity activity = open(photo(false));
        View panel = activity.findViewById(R.id.llBgPanel);
        activity.findViewById(R.id.llBg).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // No background yet: the blur slider can't be moved.
        assertFalse(activity.blurSeekBar.isEnabled());

        RecyclerView list = activity.styleRecycler;
        // The background list holds 125 entries; position 0 opens the gallery and position 3 is a
        // ready-made background.
        assertEquals(125, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertNotNull(activity.selectedBgBitmap);
        assertSame(activity.selectedBgBitmap, shown(activity.coverView));
        assertEquals(View.VISIBLE, activity.coverView.getVisibility());
        assertEquals(View.GONE, activity.backgroundView.getVisibility());
        // Picking a background enables blur; the picked bitmap shows in coverView while the
        // checker view, backgroundView, hides.
        assertTrue(activity.blurSeekBar.isEnabled());
        // Blur: RenderScript runs inert under Robolectric, so only the new bitmap's size shows.
        activity.blurSeekBar.setProgress(5);
        assertEquals("5", activity.blurLabel.getText().toString());
        assertEquals(activity.selectedBgBitmap.getWidth(), shown(activity.coverView).getWidth());
        // Blur produces a new bitmap of the same width rather than changing selectedBgBitmap in
        // place.
        assertNotSame(activity.selectedBgBitmap, shown(activity.coverView));

        // The first cell picks a gallery image as the background.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File file = png(0xFF10A040);
        // Delivers the pick result as onActivityResult would see it, with the temp PNG's file Uri
        // as data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(0xFF10A040, shown(activity.coverView).getPixel(5, 3));
        // The blur now works on the picked image.
        activity.blurSeekBar.setProgress(7);
        // Blurring after the pick keeps the 6x4 size, which shows the blur worked on the picked
        // image and not on the earlier list background.
        assertEquals(6, shown(activity.coverView).getWidth());
        assertEquals(4, shown(activity.coverView).getHeight());

        activity.colorSeekBar.setProgress(160);
        assertEquals("160", activity.colorLabel.getText().toString());
        // Moving the colour slider updates its label and also puts a colour filter on the cover.
        assertNotNull(activity.coverView.getColorFilter());

        // The checker toggle brings the checker back, in its other pattern, at the work area's size.
        activity.findViewById(R.id.ivBg).performClick();
        // bgMode is static, so its value is shared by every instance and survives between tests.
        assertEquals(2, RemoveBgActivity.bgMode);
        assertEquals(View.VISIBLE, activity.backgroundView.getVisibility());
        assertEquals(View.GONE, activity.coverView.getVisibility());
        assertEquals(activity.availableHeight, shown(activity.backgroundView).getHeight());
        // Ties the drawn checker to the tbg1 drawable by comparing one pixel of each.
        assertEquals(BitmapFactory.decodeResource(activity.getResources(), R.drawable.tbg1).getPixel(3, 4),
                shown(activity.backgroundView).getPixel(19, 36));

        View cutOut = activity.shadowView;
        float x = cutOut.getX(), y = cutOut.getY();
        // Both events share one down time t. The move arrives 5 ms later, 30 px right of and 15 px
        // below the down point, so the cut-out must shift by exactly (30, 15).
        long t = SystemClock.uptimeMillis();
        cutOut.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        cutOut.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_MOVE, 40, 25, 0));
        assertEquals(x + 30, cutOut.getX(), 0.01);
        assertEquals(y + 15, cutOut.getY(), 0.01);
    }

    @Test
    public void erasesSavesOpensTheEditorAndCloses() throws InterruptedException {
        RemoveBgActivity activity = open(photo(false));
        activity.findViewById(R.id.llEraser).performClick();
        ShadowActivity.IntentForResult eraser = shadowOf(activity).getNextStartedActivityForResult();
        // The eraser is started for a result with request code 1024 and receives the current
        // cut-out through the static sourceBitmap.
        assertEquals(1024, eraser.requestCode);
        assertEquals(EraserBgActivity.class.getName(), eraser.intent.getComponent().getClassName());
        assertSame(activity.currentBitmap, EraserBgActivity.sourceBitmap);
        Bitmap erased = photo(true);
        // The eraser's output travels back in the static sharedResultBitmap, not in the result
        // Intent, so it is set before the result is delivered; photo(true) just gives a bitmap
        // different from the current one.
        RemoveBgActivity.sharedResultBitmap = erased;
        shadowOf(activity).receiveResult(eraser.intent, Activity.RESULT_OK, new Intent());
        assertSame(erased, activity.currentBitmap);
        assertSame(erased, shown(activity.shadowView));

        activity.findViewById(R.id.ivSave).performClick();
        idle();
        // idle() first advances the main looper so any work the save posts has run before the
        // started ShareActivity is read.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("path"));
        assertTrue(saved.getName().endsWith(".png") && saved.length() > 0);

        // The capture for the editor runs in the background but draws the screen on the UI thread.
        ShadowPausedAsyncTask.overrideExecutor(task -> new Thread(task).start());
        int[] offUiThreadDraws = {0};
        // The probe child counts draw calls made on any thread but the main looper's;
        // Looper.myLooper() is null on a plain thread, which also counts.
        activity.contentRootView.addView(new View(activity) {
            @Override
            public void draw(Canvas canvas) {
                if (Looper.myLooper() != Looper.getMainLooper()) offUiThreadDraws[0]++;
                super.draw(canvas);
            }
        });
        idle();
        activity.findViewById(R.id.llAdjust).performClick();
        Intent editor = null;
        // Polls for up to 200 rounds of 5 ms, about one second, because the capture ends on
        // another thread. Each round idles the main looper so work posted back to it runs, and the
        // loop stops at an intent carrying MESSAGE. If none arrives, the asserts below fail.
        for (int i = 0; i < 200 && (editor == null || !editor.hasExtra("MESSAGE")); i++) {
            Thread.sleep(5);
            idle();
            editor = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(0, offUiThreadDraws[0]);
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("done", editor.getStringExtra("MESSAGE"));
        // The capture handed to the editor replaces SharedBitmaps.photo, and the test expects it
        // to be 30 pixels wide.
        assertEquals(H, SharedBitmaps.photo.getWidth());

        activity.findViewById(R.id.ivClose).performClick();
        assertTrue(activity.isFinishing());
    }
}
