/*
 * Drives EraserBgActivity under Robolectric with a 40 x 40 photo of red, near-red and blue columns
 * passed in through SharedBitmaps. The activity imports the photo after a delay, behind a progress
 * dialog, and only then builds its EraserView. open and await therefore advance the looper and
 * sleep in real time until the view exists or the activity finishes. touch maps bitmap pixels to
 * view coordinates through the view's image matrix. That lets taps, lassos and tool choices be
 * checked pixel by pixel in baseBitmap, along with the undo history and the result handed back to
 * RemoveBgActivity.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.utils.SharedBitmaps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.eraser.EraserView;
import app.util.ImageUtils;

/** The eraser screen, driven by taps and MotionEvents on its eraser view. */
@RunWith(RobolectricTestRunner.class)
public class EraserTest {

    /**
     * NEAR_RED differs from RED only in green, where 0x28 is 40. BLUE differs from both by 255 in
     * a channel, so a threshold of 40 can reach the near-red columns but never blue.
     */
    private static final int RED = 0xFFFF0000, NEAR_RED = 0xFFFF2800, BLUE = 0xFF0000FF;

    /** 40 x 40: red left of x 20, near-red (40 from red) to x 24, blue to the right. */
    private static Bitmap photo() {
        int[] px = new int[40 * 40];
        for (int i = 0; i < px.length; i++) {
            int x = i % 40;
            // Columns 0 to 19 are red, 20 to 23 near-red and 24 to 39 blue, and every row is the
            // same.
            px[i] = x < 20 ? RED : x < 24 ? NEAR_RED : BLUE;
        }
        return Bitmap.createBitmap(px, 40, 40, Bitmap.Config.ARGB_8888);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 400 rounds of 50 ms of looper time and 5 ms of real sleep. The final assert
        // fails the test if the condition never came true.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void settle() throws InterruptedException {
        // The real sleep comes first, so work off the main looper can post its result before the
        // looper runs for 100 ms.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static EraserBgActivity open(Intent intent) throws InterruptedException {
        EraserBgActivity activity = Robolectric.buildActivity(EraserBgActivity.class, intent).setup().get();
        // Either the view gets built, or the activity gives up and finishes, as on a failed
        // import.
        await(() -> activity.eraserView != null || activity.isFinishing());
        settle();
        return activity;
    }

    private static Intent fromHome() {
        // The activity reads the photo from SharedBitmaps, so the photo is set while the intent is
        // made.
        SharedBitmaps.photo = photo();
        return new Intent(RuntimeEnvironment.getApplication(), EraserBgActivity.class).putExtra("openFrom", "openObject");
    }

    /** A touch at the bitmap pixel (x, y) of the eraser view, less the brush offset. */
    private static void touch(EraserView view, int action, float x, float y) {
        // Adding 0.5 aims at the pixel's centre, and the matrix maps it into view coordinates. The
        // y is then lowered by getOffset so that, with the view's brush offset, the touch still
        // reaches (x, y), as the offset tap below shows.
        float[] p = {x + 0.5f, y + 0.5f};
        view.getImageMatrix().mapPoints(p);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p[0], p[1] - view.getOffset(), 0));
    }

    private static void tap(EraserView view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * The path runs along three sides of the rectangle from (x0, y0) to (x1, y1) and lifts at the
     * fourth corner. The cut tests below treat it as the whole rectangle.
     */
    private static void lasso(EraserView view, int x0, int y0, int x1, int y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        touch(view, MotionEvent.ACTION_MOVE, x1, y0);
        touch(view, MotionEvent.ACTION_MOVE, x1, y1);
        touch(view, MotionEvent.ACTION_UP, x0, y1);
    }

    private static int pixel(EraserView view, int x, int y) {
        return view.baseBitmap.getPixel(x, y);
    }

    private static void tool(EraserBgActivity activity, int index) {
        // The tool indices used below are 1 for auto, 2 for lasso and 3 for restore.
        RecyclerView options = activity.findViewById(R.id.rvOptions);
        options.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int lastStepSize(EraserView view) {
        // Half the length of the newest history entry. It is only ever compared between two taps,
        // to see the brush grow with the size bar.
        return view.undoHistory.get(view.historyIndex).length / 2;
    }

    @Test
    public void importsBehindTheDialogThenSaveGoesOnToRemoveBackground() throws Exception {
        // The activity is built without waiting, so Save is pressed before the import has begun
        // and only shows the warning toast.
        EraserBgActivity activity = Robolectric.buildActivity(EraserBgActivity.class, fromHome()).setup().get();
        click(activity, R.id.imageViewSave);
        assertEquals(activity.getString(R.string.import_img_warning), ShadowToast.getTextOfLatestToast());

        // One second of looper time starts the import behind a ProgressDialog that shows the
        // importing message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.importing_image), shadowOf(dialog).getMessage());
        await(() -> activity.eraserView != null);
        settle();
        assertFalse(dialog.isShowing());
        assertEquals(40, activity.eraserView.baseBitmap.getWidth());
        assertEquals(2, activity.mainLayout.getChildCount());
        // No step has been taken yet, so undo starts disabled.
        assertFalse(activity.undoIcon.isEnabled());

        tap(activity.eraserView, 30, 10);
        // Save hands the erased bitmap on through SharedBitmaps.cutout, starts RemoveBgActivity
        // marked as coming from the eraser, and finishes.
        click(activity, R.id.imageViewSave);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemoveBgActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("openEraser", next.getStringExtra("openFrom"));
        assertEquals(0, SharedBitmaps.cutout.getPixel(30, 10));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void importFailureShowsTheErrorAndFinishes() throws Exception {
        Intent intent = fromHome();
        // Building the intent sets the photo, and clearing it afterwards leaves the import nothing
        // to read. The activity then shows the error toast and finishes.
        SharedBitmaps.photo = null;
        EraserBgActivity activity = open(intent);
        assertEquals(activity.getString(R.string.import_error), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // Closed within the first second: no import begins.
        ActivityController<EraserBgActivity> closed = Robolectric.buildActivity(EraserBgActivity.class, fromHome()).setup();
        // An import would show a new ProgressDialog, so finding the same latest dialog after 1.5 s
        // of looper time means none began.
        Dialog before = ShadowDialog.getLatestDialog();
        closed.get().finish();
        closed.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void toolsEditThePhotoAndSaveReturnsIt() throws Exception {
        SharedBitmaps.cutout = photo();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RemoveBgActivity.class).putExtra("openFrom", "openEraser");
        RemoveBgActivity removeBg = Robolectric.buildActivity(RemoveBgActivity.class, start).setup().get();
        click(removeBg, R.id.llEraser);
        // RemoveBgActivity starts the eraser for a result with request code 1024.
        ShadowActivity.IntentForResult request = shadowOf(removeBg).getNextStartedActivityForResult();
        assertEquals(1024, request.requestCode);
        EraserBgActivity activity = open(request.intent);
        EraserView view = activity.eraserView;

        // Erase, with a brush that grows with the size bar and an offset from the finger.
        tap(view, 30, 10);
        assertEquals(0, pixel(view, 30, 10));
        // Only the touched area is erased, and the pixel 20 rows below stays blue.
        assertEquals(BLUE, pixel(view, 30, 30));
        int small = lastStepSize(view);
        // With the size bar raised, the same kind of tap records a larger last step.
        activity.sizeBar.setProgress(40);
        tap(view, 10, 30);
        assertTrue(lastStepSize(view) > small);
        // At progress 190 the view's offset reads 40. The tap at (36, 36) still clears its pixel
        // because touch subtracts that offset.
        activity.brushOffsetBar.setProgress(190);
        assertEquals(40, view.getOffset());
        tap(view, 36, 36);
        assertEquals(0, pixel(view, 36, 36));
        activity.brushOffsetBar.setProgress(150);
        activity.sizeBar.setProgress(18);
        // After three steps undo is on, and with nothing undone redo is off.
        assertTrue(activity.undoIcon.isEnabled());
        assertFalse(activity.redoIcon.isEnabled());

        // Restore copies the original back.
        tool(activity, 3);
        tap(view, 30, 10);
        assertEquals(BLUE, pixel(view, 30, 10));

        // Auto clears the joined pixels near the touched colour; a new threshold redoes that tap.
        tool(activity, 1);
        // The seed at (5, 5) is red. The default threshold clears the joined red columns down to
        // (0, 39) but not the near-red 40 away. isProcessing is awaited because the clear finishes
        // later.
        tap(view, 5, 5);
        await(() -> !view.isProcessing);
        assertEquals(0, pixel(view, 0, 39));
        assertEquals(NEAR_RED, pixel(view, 22, 5));
        int steps = view.undoHistory.size();
        // setProgress from code does not call onStopTrackingTouch, so the test calls the
        // activity's listener itself. With the bar at 40 the redone tap reaches the near-red,
        // leaves the blue, and replaces its own history step, so the count is unchanged.
        activity.thresholdBar.setProgress(40);
        SeekBar.OnSeekBarChangeListener threshold = shadowOf(activity.thresholdBar).getOnSeekBarChangeListener();
        threshold.onStopTrackingTouch(activity.thresholdBar);
        await(() -> !view.isProcessing);
        assertEquals(0, pixel(view, 22, 5));
        assertEquals(BLUE, pixel(view, 30, 10));
        assertEquals(steps, view.undoHistory.size());

        // Lasso: cut inside, then outside, the drawn path.
        tool(activity, 2);
        // The first lasso encloses (30, 10), and cut inside clears it. The second encloses (30,
        // 30), and cut outside keeps that pixel while clearing (30, 24), just above the rectangle.
        lasso(view, 26, 2, 38, 14);
        click(activity, R.id.imageViewCutInSide);
        assertEquals(0, pixel(view, 30, 10));
        assertEquals(BLUE, pixel(view, 30, 30));
        lasso(view, 26, 26, 38, 38);
        click(activity, R.id.imageViewCutOutSide);
        assertEquals(0, pixel(view, 30, 24));
        assertEquals(BLUE, pixel(view, 30, 30));

        // Undo and redo step through the history and switch their buttons.
        click(activity, R.id.imageViewUndo);
        // Undo and redo may finish later, so the pixel that the last cut cleared is awaited each
        // time.
        await(() -> pixel(view, 30, 24) == BLUE);
        assertTrue(activity.redoIcon.isEnabled());
        click(activity, R.id.imageViewRedo);
        await(() -> pixel(view, 30, 24) == 0);
        assertFalse(activity.redoIcon.isEnabled());

        // The background toggle switches the checker and remembers it.
        click(activity, R.id.imageViewBg);
        // backgroundIndex is a static field, so its value stays with the class across activities
        // in the same process. The preference stores the chosen drawable's resource id.
        assertEquals(2, EraserBgActivity.backgroundIndex);
        assertEquals(R.drawable.tbg1, activity.getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).getInt("background", 0));
        click(activity, R.id.imageViewBg);
        assertEquals(R.drawable.tbg2, activity.getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).getInt("background", 0));

        click(activity, R.id.imageViewSave);
        // Save sets RESULT_OK and finishes. The result is delivered with no data, so
        // RemoveBgActivity ends up with the view's own bitmap object, not one taken from the
        // intent.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        shadowOf(removeBg).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertSame(view.baseBitmap, removeBg.currentBitmap);
    }

    @Test
    public void undoAndRedoStopAtTheEndsOfTheHistory() throws Exception {
        EraserBgActivity activity = open(fromHome());
        EraserView view = activity.eraserView;
        // The two taps make history indices 0 and 1.
        tap(view, 30, 10);
        tap(view, 30, 30);
        // The third undo has nothing left to undo, so the index stays at −1, with no step applied,
        // and undo turns off.
        for (int expected : new int[] {0, -1, -1}) {
            click(activity, R.id.imageViewUndo);
            await(() -> view.historyIndex == expected);
        }
        settle();
        assertEquals(-1, view.historyIndex);
        assertFalse(activity.undoIcon.isEnabled());
        assertEquals(BLUE, pixel(view, 30, 10));
        // Redo likewise stops at the last step, index 1.
        for (int expected : new int[] {0, 1, 1}) {
            click(activity, R.id.imageViewRedo);
            await(() -> view.historyIndex == expected);
        }
        settle();
        assertEquals(1, view.historyIndex);
        assertFalse(activity.redoIcon.isEnabled());
        assertEquals(0, pixel(view, 30, 30));

        // A new step after an undo drops the redo tail.
        click(activity, R.id.imageViewUndo);
        await(() -> view.historyIndex == 0);
        // After undoing to index 0, a new tap replaces step 1. The history still has 2 entries,
        // and the old second erase is gone from (30, 30).
        tap(view, 5, 5);
        assertEquals(2, view.undoHistory.size());
        assertEquals(BLUE, pixel(view, 30, 30));
        assertFalse(activity.redoIcon.isEnabled());
    }

    @Test
    public void thresholdRuleClearsOnlyJoinedPixelsWithinTheLargestChannelDifference() {
        int seed = 0xFF646464;
        // On a 3 x 2 grid, row 0 holds the seed, a red 20 higher (0x78 is 120 against 0x64 at
        // 100), and a pixel 21 higher in every channel. Row 1 holds the seed, a transparent pixel
        // and the seed again. From (0, 0) the clear reaches (1, 0) and (0, 1), so 3 pixels are
        // cleared.
        int[] px = {seed, 0xFF786464, 0xFF797979, seed, 0x00646464, seed};
        assertEquals(3, ImageUtils.clearSimilar(px, 3, 2, 0, 0, 20));
        assertEquals(0, px[0]);
        assertEquals(0, px[1]);
        assertEquals(0xFF797979, px[2]); // 21 apart in every channel
        assertEquals(0, px[3]);
        assertEquals(seed, px[5]); // behind a transparent pixel
    }
}
