/*
 * Covers the saved-works screens under Robolectric. Files are written straight into the folder
 * FileSaver.folder gives for the application. WorkActivity, PreviewActivity, ShareActivity,
 * SettingsActivity and PolicyActivity are then built and driven by clicks. tap() clicks, idles the
 * main looper and returns the latest dialog, and chosen() unwraps the Intent inside a system
 * chooser. Each test therefore judges the screens by the intents, dialogs, toasts, result codes
 * and files they leave behind.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import utils.FileSaver;

/** Works gallery, preview, share screen and settings, on files written into the app's folder. */
@RunWith(RobolectricTestRunner.class)
public class WorksTest {

    /**
     * Writes a blank 40x30 PNG whatever the name's extension, then sets its modified time so each
     * test controls the gallery's order; mkdirs just returns false when the folder already exists.
     */
    private static File image(String name, long modified) throws IOException {
        File dir = FileSaver.folder(RuntimeEnvironment.getApplication());
        dir.mkdirs();
        File file = new File(dir, name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB), "png", file);
        file.setLastModified(modified);
        return file;
    }

    private static Dialog tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the most recent dialog shown so far, which may be an older one when the click
        // opened none; callers that expect no dialog ignore it.
        return ShadowDialog.getLatestDialog();
    }

    private static Intent chosen(Activity activity, int id) {
        tap(activity, id);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Shares and mail go through a chooser; the Intent the user would pick from sits inside
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void galleryListsNewestFirstOpensPreviewAndReloads() throws IOException {
        File old = image("a.png", 1_000_000L);
        File newest = image("b.jpg", 3_000_000L);
        image("c.jpeg", 2_000_000L);
        // notes.txt is newest and holds the same PNG bytes, yet the expected list leaves it out,
        // so the gallery must pick files by name extension. The others sort newest first: b at
        // 3,000,000, c at 2,000,000, a at 1,000,000.
        image("notes.txt", 4_000_000L);
        ActivityController<WorkActivity> controller = Robolectric.buildActivity(WorkActivity.class).setup();
        WorkActivity activity = controller.get();
        assertEquals("[b.jpg, c.jpeg, a.png]", names(activity));
        RecyclerView list = activity.findViewById(R.id.rvWorks);
        // Lays the list out at a fixed 900x1600 so the RecyclerView creates its rows; before
        // layout, getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 1600);
        list.getChildAt(0).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the file's absolute path in the "uriImage" extra, not a Uri string.
        assertEquals(newest.getAbsolutePath(), preview.getStringExtra("uriImage"));

        // The preview deleted the file and answered RESULT_OK.
        newest.delete();
        // A RESULT_OK answer makes the gallery reload from disk, so b.jpg is gone from the list.
        shadowOf(activity).receiveResult(preview, Activity.RESULT_OK, new Intent());
        assertEquals("[c.jpeg, a.png]", names(activity));
        // A file gone while the screen was away is dropped on resume.
        old.delete();
        // Pausing and resuming, with no result at all, must also notice that a.png was deleted.
        controller.pause().resume();
        assertEquals(1, activity.worksAdapter.getItemCount());

        new File(old.getParentFile(), "c.jpeg").delete();
        activity = Robolectric.buildActivity(WorkActivity.class).setup().get();
        // With no image files left, a freshly built screen shows relDataNotFound in place of the
        // list.
        assertEquals(View.GONE, activity.findViewById(R.id.rvWorks).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relDataNotFound).getVisibility());
    }

    /**
     * Besides collecting the names, this asserts the list is shown and the empty view hidden, so
     * it suits only a non-empty gallery.
     */
    private static String names(WorkActivity activity) {
        StringBuilder names = new StringBuilder();
        for (File file : activity.worksAdapter.files) {
            names.append(names.length() == 0 ? "" : ", ").append(file.getName());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rvWorks).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.relDataNotFound).getVisibility());
        return "[" + names + "]";
    }

    @Test
    public void previewShowsImageDeletesOnlyOnYesAndGoesBack() throws Exception {
        File file = image("p.png", 1_000_000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class).putExtra("uriImage", file.getAbsolutePath());
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.imageViewPreview);
        // The image loads asynchronously, so this polls up to 200 times at 10 ms, idling the main
        // looper each time, until a drawable appears.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());

        Dialog ask = tap(activity, R.id.imageViewDelete);
        // No only dismisses the dialog: the file is kept and the screen stays open.
        ask.findViewById(R.id.textViewNo).performClick();
        assertFalse(ask.isShowing());
        assertTrue(file.exists());
        assertFalse(activity.isFinishing());

        ask = tap(activity, R.id.imageViewDelete);
        // Yes deletes the file, shows a toast, answers RESULT_OK so the gallery reloads, and
        // finishes.
        ask.findViewById(R.id.textViewYes).performClick();
        assertFalse(file.exists());
        assertEquals("File deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // The screen is rebuilt with the same intent although the file is now gone; back must
        // still finish it.
        activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        tap(activity, R.id.imageViewBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareScreenSharesTheImageAndDeletesIt() throws IOException {
        File file = image("s.png", 1_000_000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("path", file.getAbsolutePath());
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        Intent send = chosen(activity, R.id.imageViewShare);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The share carries the saved image's file Uri as EXTRA_STREAM.
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Delete asks the same Yes/No dialog here; on Yes the file is removed and the screen
        // closes.
        tap(activity, R.id.imageViewDelete).findViewById(R.id.textViewYes).performClick();
        assertFalse(file.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsActions() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Intent share = chosen(activity, R.id.linearLayoutShare);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Remove photo backgrounds with this app: https://"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));
        assertEquals("mailto", chosen(activity, R.id.linearLayoutFeedback).getData().getScheme());
        tap(activity, R.id.linearLayoutApps);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        // Each Rate tap raises the helper's review token by one, up to a cap of 4: taps 1 to 5
        // give 1, 2, 3, 4, 4.
        for (int taps = 1; taps <= 5; taps++) {
            tap(activity, R.id.linearLayoutRate);
            assertEquals(Math.min(taps, 4), activity.helper.getReviewToken().intValue());
        }

        tap(activity, R.id.linearLayoutPrivacy);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        // Builds the policy screen from the exact intent settings started, then checks its WebView
        // was asked to load a page.
        WebView page = Robolectric.buildActivity(PolicyActivity.class, policy).setup().get().findViewById(R.id.webview);
        assertNotNull(shadowOf(page).getLastLoadedUrl());

        tap(activity, R.id.imageViewBack);
        // Back from settings starts MainActivity and also finishes the settings screen.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
