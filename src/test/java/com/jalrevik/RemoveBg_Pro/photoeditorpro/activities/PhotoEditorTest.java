/*
 * Drives PhotoEditorActivity as it is opened after background removal: a 40×30 photo in
 * SharedBitmaps.photo and MESSAGE "done". Loading, baking adjustments, merging stickers and saving
 * finish only later, so await idles the main looper and sleeps in real time by turns until a
 * condition holds. Touch helpers build single- and multi-pointer events to drive the degree bar,
 * the zoom frame and the sticker corner icons. The tests follow the history list and index, the
 * mode field and panel visibility through each tool and the back button.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.Editor.PhotoEditorView;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.utils.SharedBitmaps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.sticker.DrawableSticker;
import app.sticker.Sticker;
import editoradapters.ToolsAdapter;
import editorcore.TextSticker;
import editorcore.TextStyle;

/** The photo editor as RemoveBgActivity's CaptureTask opens it. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of 50 ms looper time and a 5 ms sleep, at most 20 s of looper time and
        // about 2 s of wall time; the assert after the loop fails the test if the condition never
        // holds.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    private static PhotoEditorActivity open() throws InterruptedException {
        // A 40×30 ARGB bitmap from a pixel array; only its size is checked later.
        SharedBitmaps.photo = Bitmap.createBitmap(new int[40 * 30], 40, 30, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class).putExtra("MESSAGE", "done");
        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        // historyIndex 0 means the opening photo is the first history entry; the extra 400 ms lets
        // remaining posted work, such as hiding the loading view, run.
        await(() -> activity.photoEditorView.historyIndex == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return activity;
    }

    /** Taps the tool of this mode in the tool list (adjust, filter, text, sticker). */
    private static void tool(PhotoEditorActivity activity, int mode) {
        // The position is the mode's index in this fixed order, which must match the tool
        // adapter's order; any other mode gives -1, no view holder and a NullPointerException.
        int position = Arrays.asList(ToolsAdapter.ADJUST, ToolsAdapter.FILTER, ToolsAdapter.TEXT, ToolsAdapter.STICKER).indexOf(mode);
        activity.toolsRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertEquals(mode, activity.mode);
    }

    private static MotionEvent touch(int action, float... xy) {
        // xy holds one x,y pair per pointer, with ids 0 to n-1; an odd trailing value is dropped
        // by the integer division.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, precision is 1 on each axis, and meta, button,
        // device, edge, source and flag values are 0.
        return MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void tap(View view, float x, float y) {
        // A down and an up at the same point, with no move between them, reads as a tap.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
    }

    /** Adjust with the degree bar moved, then saved: ApplyFilterTask adds the baked image. */
    private static void adjustAndSave(PhotoEditorActivity activity) throws InterruptedException {
        // The index before the save, so the wait below can require exactly one new entry.
        int index = activity.photoEditorView.historyIndex;
        tool(activity, ToolsAdapter.ADJUST);
        View bar = activity.degreeSeekBar;
        // Dragging from x=100 to x=60 moves the degree bar, which sets a brightness adjust config
        // on the GL view as a live preview.
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 10));
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60, 10));
        assertTrue(activity.photoEditorView.glSurfaceView.filterConfig.startsWith("@adjust brightness"));
        activity.findViewById(R.id.image_view_save_adjust).performClick();
        // Saving bakes the preview into a new history entry and clears the config.
        await(() -> activity.photoEditorView.historyIndex == index + 1);
        assertEquals("", activity.photoEditorView.glSurfaceView.filterConfig);
        // Mode 1 is the state with no panel open, the same one the back tests return to.
        assertEquals(1, activity.mode);
    }

    @Test
    public void opensThePhotoWithToolsZoomAndExitDialog() throws InterruptedException {
        PhotoEditorActivity activity = open();
        PhotoEditorView editor = activity.photoEditorView;
        assertEquals(40, editor.getCurrentBitmap().getWidth());
        assertEquals(30, editor.getCurrentBitmap().getHeight());
        assertEquals(View.VISIBLE, editor.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertEquals(4, activity.toolsRecycler.getAdapter().getItemCount());

        // The filter tool opens the filter screen with the current image; its result replaces it.
        tool(activity, ToolsAdapter.FILTER);
        // The filter tool hands the current bitmap over through the shared static before starting
        // FilterActivity.
        assertSame(editor.getCurrentBitmap(), SharedBitmaps.photo);
        ShadowActivity.IntentForResult filter = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), filter.intent.getComponent().getClassName());
        assertEquals(900, filter.requestCode);
        // The test writes the reply the filter screen would leave, a new shared photo and MESSAGE
        // "done", and the editor then takes that bitmap as its current one.
        SharedBitmaps.photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(filter.intent, Activity.RESULT_OK, new Intent().putExtra("MESSAGE", "done"));
        await(() -> editor.getCurrentBitmap() == SharedBitmaps.photo);

        // A pinch on the photo's frame zooms it.
        View frame = activity.zoomLayout;
        tap(frame, 50, 50);
        frame.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // Pointer index 1 is packed into the action's upper bits to mark the second finger going
        // down.
        frame.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        // The fingers spread from 100 px apart to 200 and then 300, so the frame scales its first
        // child up.
        frame.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60, 100, 260, 100));
        frame.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 20, 100, 320, 100));
        assertTrue(((ViewGroup) frame).getChildAt(0).getScaleX() > 1f);

        // Back with no panel asks first; cancel keeps the editor, discard leaves it.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.textViewCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // The exit button brings up the same dialog, and discard there finishes the activity.
        activity.findViewById(R.id.image_view_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewDiscard).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void historyStaysWithinItsBoundsAndANewImageDropsTheRedoSteps() throws InterruptedException {
        PhotoEditorActivity activity = open();
        PhotoEditorView editor = activity.photoEditorView;
        Bitmap first = editor.getCurrentBitmap();
        adjustAndSave(activity);
        // After two saves history holds three entries at indices 0 to 2.
        adjustAndSave(activity);
        Bitmap last = editor.getCurrentBitmap();
        View undo = activity.findViewById(R.id.imageViewUndo), redo = activity.findViewById(R.id.imageViewRedo);
        // Only two undos can take effect; the third is held at index 0, just as the third redo
        // below is held at 2.
        for (int i = 0; i < 3; i++) {
            undo.performClick();
        }
        assertEquals(0, editor.historyIndex);
        // The GL view draws the entry at the current index, so undo and redo swap its bitmap.
        assertSame(first, editor.glSurfaceView.bitmap);
        for (int i = 0; i < 3; i++) {
            redo.performClick();
        }
        assertEquals(2, editor.historyIndex);
        assertSame(last, editor.glSurfaceView.bitmap);
        undo.performClick();
        undo.performClick();
        // Saving at index 0 drops entries 1 and 2 and appends the new image, giving size 2 and
        // index 1.
        adjustAndSave(activity);
        assertEquals(2, editor.bitmapHistory.size());
        assertEquals(1, editor.historyIndex);
    }

    @Test
    public void adjustComparesAndBackDiscards() throws InterruptedException {
        PhotoEditorActivity activity = open();
        tool(activity, ToolsAdapter.ADJUST);
        assertEquals(View.VISIBLE, activity.adjustLayout.getVisibility());
        assertEquals(-50, activity.degreeSeekBar.minDegree);
        View bar = activity.degreeSeekBar;
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 10));
        // Dragging far right stops at minDegree, so moving right lowers the degree, and the bar's
        // floor gives brightness -1.00.
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 5000, 10));
        assertEquals(-50, activity.degreeSeekBar.currentDegree);
        assertEquals("@adjust brightness -1.00", activity.photoEditorView.glSurfaceView.filterConfig);

        // Compare hides the preview while pressed.
        activity.compareView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        // Alpha goes to exactly 0 on press and back to exactly 1 on release.
        assertEquals(0f, activity.photoEditorView.glSurfaceView.getAlpha(), 0f);
        activity.compareView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 5, 5));
        assertEquals(1f, activity.photoEditorView.glSurfaceView.getAlpha(), 0f);

        // Back from adjust drops the preview and adds no history entry.
        activity.onBackPressed();
        assertEquals("", activity.photoEditorView.glSurfaceView.filterConfig);
        assertEquals(View.GONE, activity.adjustLayout.getVisibility());
        assertEquals(1, activity.photoEditorView.bitmapHistory.size());
        // The adjust tool still bakes normally after a discarded preview.
        adjustAndSave(activity);
    }

    @Test
    public void stickersAreAddedEditedAndMerged() throws InterruptedException {
        PhotoEditorActivity activity = open();
        PhotoEditorView editor = activity.photoEditorView;
        tool(activity, ToolsAdapter.STICKER);
        assertEquals(View.VISIBLE, activity.stickerLayout.getVisibility());
        assertEquals(23, activity.stickerPager.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        RecyclerView tabs = activity.findViewById(R.id.recycler_tab_layout);
        // Tapping tab 1 switches the pager's page; the idle after it lets the pager create that
        // page's views.
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, activity.stickerPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        // Tapping a sticker of the page (the cartoon category, 30 stickers) adds it and shows the add button.
        RecyclerView grid = null;
        // The pager keeps several pages attached, so the grid is found by its item count rather
        // than by child index.
        for (int i = 0; i < activity.stickerPager.getChildCount(); i++) {
            RecyclerView list = activity.stickerPager.getChildAt(i).findViewById(R.id.recyclerViewSticker);
            if (list.getAdapter().getItemCount() == 30) {
                grid = list;
            }
        }
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, editor.getStickers().size());
        assertEquals(View.VISIBLE, activity.addStickerView.getVisibility());
        Sticker sticker = editor.getCurrentSticker();

        // Progress maps straight to the drawable's alpha, 100 of 255.
        activity.stickerAlphaSeekBar.setProgress(100);
        assertEquals(100, ((DrawableSticker) sticker).drawable.getAlpha());

        // The icons sit at the corners: scale (right-bottom) turns it, align (left-bottom) turns
        // it back, flip (right-top) mirrors it.
        float[] c = sticker.getMappedBoundPoints();
        float cx = sticker.getMappedCenterPoint().x, cy = sticker.getMappedCenterPoint().y;
        editor.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, c[6], c[7]));
        // The right-bottom corner is dragged to center + (2dx, -2dy); with dx equal to dy its
        // direction goes from +45° to -45° in screen coordinates, a -90° turn, while its distance
        // doubles.
        editor.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, cx + (c[6] - cx) * 2, cy - (c[7] - cy) * 2));
        editor.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, cx + (c[6] - cx) * 2, cy - (c[7] - cy) * 2));
        assertEquals(-90f, sticker.getCurrentAngle(), 0.5f);
        // Corners are read again after each change because rotation moves them.
        c = sticker.getMappedBoundPoints();
        tap(editor, c[4], c[5]);
        assertEquals(0f, sticker.getCurrentAngle(), 0.5f);
        c = sticker.getMappedBoundPoints();
        tap(editor, c[2], c[3]);
        assertTrue(sticker.isFlippedHorizontally);

        // Back with the picker open again over a placed sticker closes only the picker.
        activity.addStickerView.performClick();
        activity.onBackPressed();
        assertEquals(View.GONE, activity.stickerLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.addStickerView.getVisibility());
        assertEquals(ToolsAdapter.STICKER, activity.mode);
        assertEquals(1, editor.getStickers().size());

        // A second sticker, then delete (left-top) removes it.
        activity.addStickerView.performClick();
        // The grid stays attached while the picker is reopened, so its view holders can be clicked
        // again.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, editor.getStickers().size());
        c = editor.getCurrentSticker().getMappedBoundPoints();
        tap(editor, c[0], c[1]);
        assertEquals(1, editor.getStickers().size());
        // Deleting the selected sticker leaves none selected.
        assertNull(editor.getCurrentSticker());

        // On a text sticker the right-top icon is edit: the text dialog opens on its style.
        TextStyle style = new TextStyle();
        style.text = "Hi";
        // The measured size gives the text sticker nonzero bounds, so its corner icons can be hit.
        style.measuredWidth = 200;
        style.measuredHeight = 100;
        editor.addSticker(new TextSticker(activity, style));
        c = editor.getCurrentSticker().getMappedBoundPoints();
        tap(editor, c[2], c[3]);
        // The dialog edits the sticker's own style object, not a copy of it.
        assertSame(style, activity.textFragment.textStyle);

        // Save merges the stickers into a new image of the photo's size.
        activity.findViewById(R.id.saveSticker).performClick();
        // Merging leaves two history entries, the photo and the merged image, and the merged image
        // keeps the photo's 40 px width.
        await(() -> editor.bitmapHistory.size() == 2);
        assertTrue(editor.getStickers().isEmpty());
        assertEquals(40, editor.getCurrentBitmap().getWidth());
        assertEquals(1, activity.mode);
    }

    @Test
    public void saveWritesThePngAndOpensTheShareScreen() throws InterruptedException {
        PhotoEditorActivity activity = open();
        activity.findViewById(R.id.imageViewSaveFinal).performClick();
        // peek leaves the intent queued, so polling does not consume the one read next.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The path extra names the written file, and a nonzero length shows bytes were written.
        File file = new File(share.getStringExtra("path"));
        assertTrue(file.getName().endsWith(".png"));
        assertTrue(file.length() > 0);
    }

    @Test
    public void backClosesTheOpenPanelAndOnlyAsksToLeaveWithNoneOpen() throws InterruptedException {
        PhotoEditorActivity activity = open();
        tool(activity, ToolsAdapter.STICKER);
        activity.onBackPressed();
        // Back from stickers hides both the picker and its save bar and shows the tool list again.
        assertEquals(View.GONE, activity.stickerLayout.getVisibility());
        assertEquals(View.GONE, activity.saveStickerLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.toolsRecycler.getVisibility());
        assertEquals(1, activity.mode);

        tool(activity, ToolsAdapter.TEXT);
        assertEquals(View.VISIBLE, activity.textLayout.getVisibility());
        assertNotNull(activity.textFragment);
        activity.onBackPressed();
        assertEquals(View.GONE, activity.textLayout.getVisibility());
        assertEquals(1, activity.mode);

        tool(activity, ToolsAdapter.ADJUST);
        activity.onBackPressed();
        assertEquals(View.GONE, activity.adjustLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.saveControl.getVisibility());
        assertEquals(1, activity.mode);
        // None of the panel closes opened the exit dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Mode NONE ignores back; mode 1 asks before leaving.
        activity.mode = PhotoEditorActivity.NONE;
        // With mode NONE, back neither closes anything nor opens the dialog.
        activity.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        activity.mode = 1;
        activity.onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog());
        // Asking does not leave by itself: the activity stays until the dialog is answered.
        assertFalse(activity.isFinishing());
    }
}
