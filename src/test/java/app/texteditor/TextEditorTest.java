/*
 * Drives the photo editor's text dialog under Robolectric. openTextTool loads a small photo into
 * the editor and taps the text tool. The tests then work the dialog's edit field, its font,
 * colour, shadow and background lists, and its seek bars, checking each change both in the shared
 * TextStyle and in the preview view. Saving turns the style into a TextSticker on the editor view,
 * and tapSticker opens a new dialog on that same style object. Every helper that acts on a view
 * ends by advancing the main looper, because the activity and the fragment post their updates
 * there. The photo goes into SharedBitmaps before the activity is built.
 */
package app.texteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PhotoEditorActivity;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.utils.SharedBitmaps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.adapter.ColorAdapter;
import app.font.FontUtils;
import app.sticker.Sticker;
import app.util.DensityUtils;
import editoradapters.ToolsAdapter;
import editorcore.TextSticker;
import editorcore.TextStyle;

/** The text dialog as the photo editor's text tool and a tap on a text sticker open it. */
@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {

    /**
     * Runs the main looper through 400 ms of its clock, so that posted and delayed tasks have run
     * before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The editor with a photo, then the text tool tapped: the dialog is open. */
    private static PhotoEditorActivity openTextTool() throws InterruptedException {
        // A blank 40 x 30 bitmap is enough, since the tests need a loaded photo and not its
        // content.
        SharedBitmaps.photo = Bitmap.createBitmap(new int[40 * 30], 40, 30, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class).putExtra("MESSAGE", "done");
        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        // Polls for up to 200 rounds until the editor view's history index becomes 0. The short
        // real sleep gives work off the main thread time to finish, and the idle runs whatever
        // that work posts back.
        for (int i = 0; i < 200 && activity.photoEditorView.historyIndex != 0; i++) {
            idle();
            Thread.sleep(5);
        }
        idle();
        RecyclerView tools = activity.toolsRecycler;
        // Children are matched by adapter position rather than by child index, so the click lands
        // on the item at position 2, which the asserts below confirm is the text tool.
        for (int i = 0; i < tools.getChildCount(); i++) {
            if (tools.getChildViewHolder(tools.getChildAt(i)).getAdapterPosition() == 2) {
                tools.getChildAt(i).performClick();
            }
        }
        idle();
        assertEquals(ToolsAdapter.TEXT, activity.mode);
        assertTrue(activity.textFragment.getDialog().isShowing());
        return activity;
    }

    private static MotionEvent touch(int action, PointF at) {
        // Down time and event time are the same moment, and both events of a tap are built this
        // way.
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, at.x, at.y, 0);
    }

    /** A tap in the middle of the sticker opens the dialog on its style. */
    private static TextEditorFragment tapSticker(PhotoEditorActivity activity, Sticker sticker) {
        // The mapped centre is in view coordinates, so the down and up land on the sticker
        // wherever its matrix has moved it.
        PointF center = sticker.getMappedCenterPoint();
        activity.photoEditorView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, center));
        activity.photoEditorView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, center));
        idle();
        // The sticker stays hidden while the dialog edits it, and the back-key test checks that it
        // is shown again on cancel. By now the activity's textFragment field refers to the newly
        // opened dialog.
        assertFalse(sticker.visible);
        return activity.textFragment;
    }

    private static void click(TextEditorFragment fragment, int id) {
        // requireView throws if the fragment has no view, so this helper works only while the
        // dialog is open.
        fragment.requireView().findViewById(id).performClick();
        idle();
    }

    private static void tapItem(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only finds laid-out children. Measuring and laying out
        // the list at a fixed, wide size makes it return a holder for the low positions used here
        // instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void drag(SeekBar bar, int progress) {
        // Setting the progress from code reports the change to the bar's listener with fromUser
        // false, and a value equal to the current one reports nothing. The idle then runs anything
        // the listener posts.
        bar.setProgress(progress);
        idle();
    }

    @Test
    public void editsThePreviewSavesAStickerAndEditsItAgain() throws InterruptedException {
        PhotoEditorActivity activity = openTextTool();
        TextEditorFragment fragment = activity.textFragment;
        TextStyle style = fragment.textStyle;
        // Before any font is picked, the default style uses the font "36.ttf".
        assertEquals("36.ttf", style.fontFile);

        // The keyboard opening (after a closed-keyboard report of the notch) lifts the tools.
        activity.keyboardPopup.observers.get(0).onNotchHeightChanged(-24);
        activity.keyboardPopup.observers.get(0).onNotchHeightChanged(600);
        shadowOf(Looper.getMainLooper()).idle();
        // The expected margin is the keyboard height less the earlier closed-keyboard report: 600
        // − (−24) = 624.
        assertEquals(624, ((ViewGroup.MarginLayoutParams) fragment.toolsLayout.getLayoutParams()).bottomMargin);

        // The preview and the style follow the edit field at once, without idling the looper.
        fragment.editText.setText("Hello");
        assertEquals("Hello", fragment.previewText.getText().toString());
        assertEquals("Hello", style.text);

        // The colour button swaps the edit field for the font, colour and shadow lists.
        click(fragment, R.id.image_view_color);
        assertEquals(View.VISIBLE, fragment.fontLayout.getVisibility());
        assertEquals(View.GONE, fragment.editText.getVisibility());
        Typeface before = fragment.previewText.getTypeface();
        // Position 2 of the font list is the file "3.ttf", and the preview gets a new Typeface
        // object for it.
        tapItem(fragment.fontRecycler, 2);
        assertEquals("3.ttf", style.fontFile);
        assertEquals(2, style.fontIndex);
        assertNotSame(before, fragment.previewText.getTypeface());
        tapItem(fragment.colorRecycler, 2);
        // The expected colour is read from the adapter's own list, so the check does not rest on
        // the palette's values.
        int picked = ((ColorAdapter) fragment.colorRecycler.getAdapter()).colors.get(2).color;
        assertEquals(picked, style.textColor);
        assertEquals(picked, fragment.previewText.getCurrentTextColor());
        tapItem(fragment.shadowRecycler, 1);
        assertEquals(TextStyle.getShadows().get(1).radius, fragment.previewText.getShadowRadius(), 0f);
        assertEquals(TextStyle.getShadows().get(1).color, style.shadow.color);

        click(fragment, R.id.image_view_set);
        assertEquals(View.VISIBLE, fragment.settingsScrollView.getVisibility());
        // Choosing a background colour also turns the background on and ticks its box.
        tapItem(fragment.backgroundRecycler, 3);
        assertTrue(style.hasBackground);
        assertTrue(fragment.backgroundCheckBox.isChecked());
        // The opacity bars store 255 minus their progress as the alpha, so 55 gives 200. The
        // expected background colour below carries that alpha over the rgb of the text colour
        // picked above.
        drag(fragment.backgroundOpacitySeekBar, 55);
        // With a radius above zero the preview's background is a GradientDrawable whose corner
        // radius is the bar value in dp. The sticker test below shows a ColorDrawable when there
        // is no radius.
        drag(fragment.radiusSeekBar, 10);
        GradientDrawable background = (GradientDrawable) fragment.previewText.getBackground();
        assertEquals(Color.argb(200, Color.red(picked), Color.green(picked), Color.blue(picked)),
                background.getColor().getDefaultColor());
        assertEquals(DensityUtils.dpToPx(activity, 10), background.getCornerRadius(), 0f);
        // The width bar sets the horizontal padding in dp. The height bar's 7 reaches the padding
        // and the style unconverted, as raw pixels.
        drag(fragment.widthSeekBar, 20);
        drag(fragment.heightSeekBar, 7);
        assertEquals(DensityUtils.dpToPx(activity, 20), fragment.previewText.getPaddingLeft());
        assertEquals(7, fragment.previewText.getPaddingTop());
        assertEquals(7, style.verticalPadding);
        // The style keeps the bar value as the size, and the preview applies it in sp, so the
        // pixel size is 40 times the scaled density.
        drag(fragment.textSizeSeekBar, 40);
        assertEquals(40, style.textSize);
        assertEquals(40 * activity.getResources().getDisplayMetrics().scaledDensity,
                fragment.previewText.getTextSize(), 0.01f);
        // Again 255 − 55 = 200, this time for the text alpha, which the preview colour carries.
        drag(fragment.textOpacitySeekBar, 55);
        assertEquals(200, style.textAlpha);
        assertEquals(200, Color.alpha(fragment.previewText.getCurrentTextColor()));
        // a colour picked after that keeps the opacity in the preview
        click(fragment, R.id.image_view_color);
        tapItem(fragment.colorRecycler, 3);
        assertEquals(200, Color.alpha(fragment.previewText.getCurrentTextColor()));
        click(fragment, R.id.imageViewAlignLeft);
        // Left alignment is stored as TEXT_ALIGNMENT_TEXT_START in both the style and the preview.
        assertEquals(View.TEXT_ALIGNMENT_TEXT_START, style.alignment);
        assertEquals(View.TEXT_ALIGNMENT_TEXT_START, fragment.previewText.getTextAlignment());

        // Saving dismisses the dialog and adds one TextSticker built on the same TextStyle object,
        // with the preview's measured width copied into the style.
        click(fragment, R.id.image_view_save_change);
        assertFalse(fragment.isAdded());
        List<Sticker> stickers = activity.photoEditorView.getStickers();
        assertEquals(1, stickers.size());
        TextSticker sticker = (TextSticker) stickers.get(0);
        assertSame(style, sticker.textStyle);
        assertEquals(fragment.previewText.getMeasuredWidth(), style.measuredWidth);

        // a tap on the sticker opens it again; saving replaces it
        TextEditorFragment again = tapSticker(activity, sticker);
        // Each tap opens a new fragment, but it edits the sticker's own style object, so the edit
        // field starts from the saved text.
        assertNotSame(fragment, again);
        assertSame(style, again.textStyle);
        assertEquals("Hello", again.editText.getText().toString());
        again.editText.setText("Bye");
        click(again, R.id.image_view_save_change);
        // Saving an edited sticker swaps in a new sticker instance rather than adding one, so the
        // count stays 1.
        assertEquals(1, stickers.size());
        assertNotSame(sticker, stickers.get(0));
        assertEquals("Bye", ((TextSticker) stickers.get(0)).textStyle.text);
    }

    @Test
    public void backKeyAndEmptyTextCancel() throws InterruptedException {
        PhotoEditorActivity activity = openTextTool();
        TextEditorFragment first = activity.textFragment;
        // The measured width and height are set by hand because no preview has measured this
        // style.
        TextStyle style = new TextStyle();
        style.text = "Hi";
        style.measuredWidth = 200;
        style.measuredHeight = 100;
        TextSticker sticker = new TextSticker(activity, style);
        activity.photoEditorView.addSticker(sticker);
        // The dialog opened by the text tool stays in first. This tap opens a second dialog on the
        // sticker, and the activity's field now points to it.
        TextEditorFragment fragment = tapSticker(activity, sticker);
        // The fragment's own callback is wrapped rather than replaced, so the cancel still reaches
        // the editor and the counter shows how many times it fires.
        TextEditorFragment.TextEditCallback edit = fragment.callback;
        int[] cancels = {0};
        fragment.callback = new TextEditorFragment.TextEditCallback() {
            @Override
            public void onCancel() {
                cancels[0]++;
                edit.onCancel();
            }

            @Override
            public void onSave(TextStyle saved) {
                edit.onSave(saved);
            }
        };
        // one press: its key-down and key-up cancel once
        fragment.editText.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        fragment.editText.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        // After the cancel the dialog is gone and the hidden sticker is shown again.
        assertFalse(fragment.isAdded());
        assertTrue(sticker.visible);
        assertEquals(1, cancels[0]);

        // Nothing was ever typed into the first dialog, so saving it adds no sticker and the count
        // stays at the one added by hand.
        click(first, R.id.image_view_save_change);
        assertFalse(first.isAdded());
        assertEquals(1, activity.photoEditorView.getStickers().size());
    }

    @Test
    public void aStickersStyleIsShownAndKeptThroughTheBars() throws InterruptedException {
        PhotoEditorActivity activity = openTextTool();
        activity.textFragment.dismiss();
        // Every field is set by hand so that each can be checked in the preview and on the bars.
        // 0xFF112233 serves as both the text colour and the background colour.
        TextStyle style = new TextStyle();
        style.text = "Hi";
        style.fontFile = "5.ttf";
        style.textSize = 24;
        style.textColor = 0xFF112233;
        style.textAlpha = 200;
        style.hasBackground = true;
        style.backgroundColor = 0xFF112233;
        style.backgroundAlpha = 128;
        style.alignment = View.TEXT_ALIGNMENT_TEXT_END;
        style.measuredWidth = 200;
        style.measuredHeight = 100;
        TextSticker sticker = new TextSticker(activity, style);
        activity.photoEditorView.addSticker(sticker);
        TextEditorFragment fragment = tapSticker(activity, sticker);
        assertSame(style, fragment.textStyle);
        assertEquals("Hi", fragment.editText.getText().toString());
        // no radius: a plain colour with the background alpha
        assertEquals(0x80112233, ((ColorDrawable) fragment.previewText.getBackground()).getColor());
        assertEquals(View.TEXT_ALIGNMENT_TEXT_END, fragment.previewText.getTextAlignment());
        assertEquals(200, Color.alpha(fragment.previewText.getCurrentTextColor()));

        // the opacity bars show 255 minus the alpha, and opening them keeps the alpha
        click(fragment, R.id.image_view_set);
        // 255 − 200 = 55 and 255 − 128 = 127.
        assertEquals(55, fragment.textOpacitySeekBar.getProgress());
        assertEquals(127, fragment.backgroundOpacitySeekBar.getProgress());
        assertEquals(200, style.textAlpha);
        assertEquals(128, style.backgroundAlpha);
        assertEquals(24, style.textSize);

        // unchecking the background clears it; a check not made by the user does not bring it back
        fragment.backgroundCheckBox.setChecked(false);
        assertFalse(style.hasBackground);
        assertNull(fragment.previewText.getBackground());
        fragment.backgroundCheckBox.setChecked(true);
        assertFalse(fragment.backgroundCheckBox.isChecked());
        // A radius change alone does not restore the background while it is off.
        drag(fragment.radiusSeekBar, 6);
        assertNull(fragment.previewText.getBackground());
    }

    @Test
    public void listsMatchTheStyleSources() throws InterruptedException {
        TextEditorFragment fragment = openTextTool().textFragment;
        // Each of the dialog's lists is checked against the source it is built from.
        assertEquals(FontUtils.getFonts(), fragment.fontAdapter.fonts);
        assertEquals(FontUtils.FONT_COUNT, fragment.fontAdapter.getItemCount());
        List<TextStyle.Shadow> shadows = TextStyle.getShadows();
        // The first shadow preset has radius 0, the choice of no shadow.
        assertEquals(0f, shadows.get(0).radius, 0f);
        assertEquals(shadows.size(), fragment.shadowAdapter.getItemCount());
        // Every font file that FontUtils names must load from the app's assets, and the file name
        // serves as the assertion message.
        for (String font : FontUtils.getFonts()) {
            assertNotNull(font, Typeface.createFromAsset(fragment.requireContext().getAssets(), font));
        }
        // the text colours leave out the transparent preset, the background colours keep it
        assertEquals(fragment.backgroundRecycler.getAdapter().getItemCount() - 1,
                fragment.colorRecycler.getAdapter().getItemCount());
    }
}
