/*
 * Runs the photo editor screen: onCreate wires the tool list, the adjust, text and sticker panels
 * and the sticker menu icons, then loads the bitmap shared through SharedBitmaps.photo into
 * PhotoEditorView with ScaleBitmapTask. The int field mode tracks the open tool. onToolSelected
 * sets it, and onBackPressed and the save buttons in onClick close the panel and set it back to 1.
 * Panels move with slideUp and slideDown, and after each switch updateZoomConstraints and
 * refreshAfterDelay re-anchor the photo area. The render, filter and save tasks call
 * setLoading(true) before their background work and setLoading(false) when it ends. The filter
 * tool hands the current bitmap to FilterActivity through SharedBitmaps.photo and reads it back in
 * onActivityResult.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.Editor.PhotoEditorView;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.adapters.RecyclerTabLayout;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.adapters.StickerTabAdapter;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.loading.LoadingView;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.utils.DegreeSeekBar;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.views.ZoomLayout;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.utils.SharedBitmaps;

import ads.AdHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.listener.BitmapResultCallback;
import app.listener.CameraPermissionActivity;
import app.listener.CctTransportHandler;
import app.listener.ClickDispatcher;
import app.listener.DismissDialogListener;
import app.listener.ExitConfirmListener;
import app.listener.GlSurfaceTouchListener;
import app.listener.NotchHeightListener;
import app.listener.PhotoEditorDegreeListener;
import app.listener.PhotoEditorDialogListener;
import app.listener.PhotoEditorSlideUpListener;
import app.listener.StickerDeselectListener;
import app.listener.StickerOpacityListener;
import app.listener.StickerPagerAdapter;
import app.listener.TextStickerListener;
import app.listener.ZoomTouchListener;

import editoradapters.AdjustAdapter;
import app.adapter.StickerAdapter;
import editoradapters.ToolsAdapter;

import enumsupport.EnumOrdinal;

import utils.FileSaver;

import glview.BitmapQueryRunnable;
import glview.FilterGLSurfaceView;

import keyboard.KeyboardHeightProvider;
import keyboard.ShowPopupRunnable;

import logging.DebugLog;

import app.sticker.StickerHelper;
import stickerdelete.DeleteIconEvent;
import stickeredit.EditIconEvent;
import stickerflip.FlipIconEvent;
import stickermenu.StickerMenuItem;
import stickerzoom.ZoomIconEvent;

import app.texteditor.TextEditorFragment;

import editorcore.BitmapCaptureRunnable;
import editorcore.FilterManager;
import editorcore.TextSticker;
import editorcore.TextStyle;

import editcallbacks.PhotoEditCallback;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * The suppressed lint check concerns the non-static AsyncTask inner classes below, each of which
 * reaches the activity through PhotoEditorActivity.this.
 */
@SuppressLint("StaticFieldLeak")
public class PhotoEditorActivity extends CameraPermissionActivity
        implements View.OnClickListener, ToolsAdapter.ToolSelectionListener,
        PhotoEditCallback, StickerAdapter.StickerSelectionListener {

    /**
     * While mode equals this value, onBackPressed does nothing at all, not even the platform's
     * default back handling.
     */
    public static final int NONE = 0;
    /**
     * Replaced by a freshly loaded animation on every slideUp call.
     */
    public Animation slideUpAnimation;
    /**
     * Loaded once in onCreate and shared by every slideDown call.
     */
    public Animation slideDownAnimation;
    /**
     * Built at field initialisation with this activity as its listener, so taps on a tool reach
     * onToolSelected.
     */
    public final ToolsAdapter toolsAdapter = new ToolsAdapter(this);
    public RecyclerView toolsRecycler;
    public RecyclerView adjustRecycler;
    public ConstraintLayout adjustLayout;
    public ConstraintLayout stickerLayout;
    public RelativeLayout saveStickerLayout;
    public RelativeLayout saveTextLayout;
    public ConstraintLayout saveControl;
    public ConstraintLayout rootView;
    public Guideline guideline;
    /**
     * Holds the most recently shown text editor; each showTextEditor call replaces it.
     */
    public TextEditorFragment textFragment;
    public ImageView compareView;
    public ImageView addStickerView;
    public ViewPager stickerPager;
    /**
     * Starts at 1, and every panel-closing path sets it back to 1. onToolSelected stores the
     * chosen tool value here, and onBackPressed branches on its ordinal rather than on the raw
     * value.
     */
    public int mode = 1;
    public LinearLayout stickerListLayout;
    public SeekBar stickerAlphaSeekBar;
    public PhotoEditorView photoEditorView;
    public FilterManager filterManager;
    public AdjustAdapter adjustAdapter;
    public EmptyHolder emptyHolder = new EmptyHolder();
    public RelativeLayout textLayout;
    /**
     * Created in onCreate. onResume posts its popup and onPause removes its layout listener and
     * dismisses it, so it must exist before the first onResume.
     */
    public KeyboardHeightProvider keyboardPopup;
    public DegreeSeekBar degreeSeekBar;
    public LoadingView loadingView;
    @SuppressLint("ClickableViewAccessibility")
    public GlSurfaceTouchListener glSurfaceTouchListener = new GlSurfaceTouchListener(this);
    /**
     * The photo area. Its bottom anchor moves to the top of the open panel in onToolSelected and
     * back to the guideline in updateZoomConstraints.
     */
    public ZoomLayout zoomLayout;

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore every touch while the loading view is up, so
     * panels and buttons can't be used during a running task. Passing false clears the flag and
     * hides the view.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
            loadingView.setVisibility(View.VISIBLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the editor with preset text "Test" in white and stores it in textFragment. The
     * callback is attached after show(). Saving turns the chosen TextStyle into a TextSticker on
     * the photo view.
     */
    public final void showTextEditor() {
        // Show a new TextEditorFragment
        int colorCode = ContextCompat.getColor(this, R.color.white);
        Bundle bundle = new Bundle();
        bundle.putString("extra_input_text", "Test");
        bundle.putInt("extra_color_code", colorCode);
        TextEditorFragment fragment = new TextEditorFragment();
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "TextFragment");
        this.textFragment = fragment;
        fragment.callback = new TextEditorFragment.TextEditCallback() {
            @Override
            public final void onCancel() {
                // Cancelling when the view holds no stickers backs out of the whole text tool
                // through onBackPressed. With stickers already placed, the text tool stays open.
                if (PhotoEditorActivity.this.photoEditorView.getStickers().isEmpty()) {
                    PhotoEditorActivity.this.onBackPressed();
                }
            }

            @Override
            public final void onSave(TextStyle textStyle) {
                PhotoEditorActivity.this.photoEditorView.addSticker(new TextSticker(getApplicationContext(), textStyle));
            }
        };
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // If the running package name differs from expectedPackageName, the activity finishes
        // before super.onCreate and sets up nothing.
        if (!expectedPackageName.equals(getPackageName())) {
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        // Hides the status bar and dims the system bars. IMMERSIVE keeps them hidden until the
        // user swipes in from an edge.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LOW_PROFILE);

        setContentView(R.layout.activity_photo_editor);
        AdHelper.getInstance().attach(this);


        // From API 28 the window may draw into the cutout on the short edges, and only here is the
        // vStatus view made visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            View view = findViewById(R.id.vStatus);
            view.setVisibility(View.VISIBLE);
        }

        loadingView = findViewById(R.id.iView);
        // The loading view starts visible and the photo view starts invisible. Neither of these is
        // reversed anywhere in onCreate.
        loadingView.setVisibility(View.VISIBLE);
        stickerListLayout = findViewById(R.id.linear_layout_wrapper_sticker_list);

        photoEditorView = findViewById(R.id.photo_editor_view);
        photoEditorView.setVisibility(View.INVISIBLE);
        toolsRecycler = findViewById(R.id.recycler_view_tools);

        guideline = findViewById(R.id.guideline);

        adjustRecycler = findViewById(R.id.recycler_view_adjust);
        rootView = findViewById(R.id.constraint_layout_root_view);

        adjustLayout = findViewById(R.id.constraint_layout_adjust);
        stickerLayout = findViewById(R.id.constraint_layout_sticker);

        stickerPager = findViewById(R.id.stickerViewpaper);
        saveStickerLayout = findViewById(R.id.relativeLayoutSaveSticker);
        saveTextLayout = findViewById(R.id.relativeLayoutSaveText);

        stickerAlphaSeekBar = findViewById(R.id.seekbarStickerAlpha);
        // Stays hidden until the sticker tool opens in onToolSelected.
        stickerAlphaSeekBar.setVisibility(View.GONE);

        zoomLayout = findViewById(R.id.relative_layout_wrapper_photo);

        zoomLayout.setOnTouchListener(new ZoomTouchListener(this));

        ImageView saveFinalView = findViewById(R.id.imageViewSaveFinal);
        saveControl = findViewById(R.id.constraint_save_control);

        saveFinalView.setOnClickListener(new PhotoEditorDialogListener(this));

        compareView = findViewById(R.id.image_view_compare_adjust);
        compareView.setOnTouchListener(glSurfaceTouchListener);
        // Stays hidden until the adjust tool opens, and closing that panel hides it again.
        compareView.setVisibility(View.GONE);
        findViewById(R.id.image_view_exit).setOnClickListener(
                new ClickDispatcher(this, 0));

        stickerAlphaSeekBar.setOnSeekBarChangeListener(new StickerOpacityListener(this));
        StickerPagerAdapter stickerPagerAdapter = new StickerPagerAdapter(this);
        stickerPager.setAdapter(stickerPagerAdapter);

        RecyclerTabLayout recyclerTabLayout = findViewById(R.id.recycler_tab_layout);
        recyclerTabLayout.setUpWithAdapter(new StickerTabAdapter(stickerPager, getApplicationContext()));
        recyclerTabLayout.setPositionThreshold(0.5f);
        int rgb = ContextCompat.getColor(this, R.color.BackgroundCardColor);
        recyclerTabLayout.setBackgroundColor(rgb);

        addStickerView = findViewById(R.id.imageViewAddSticker);

        // Hidden at start. onBackPressed shows it when the sticker picker is closed over stickers
        // that are already placed.
        addStickerView.setVisibility(View.GONE);
        addStickerView.setOnClickListener(new PhotoEditorSlideUpListener(this));

        TextView addNewText = findViewById(R.id.addNewText);
        textLayout = findViewById(R.id.relativeLayoutText);
        addNewText.setOnClickListener(new StickerDeselectListener(this));

        degreeSeekBar = findViewById(R.id.seekbarAdjust);
        degreeSeekBar.setCenterTextColor(getResources().getColor(R.color.mainColor));
        degreeSeekBar.setTextColor(getResources().getColor(R.color.iconColor));
        degreeSeekBar.setPointColor(getResources().getColor(R.color.iconColor));
        // Limit the degree range to -50..50 and recompute the scroll offset
        DegreeSeekBar bar = degreeSeekBar;
        bar.minDegree = -50;
        bar.maxDegree = 50;
        int currentDegree = bar.currentDegree;
        // A degree outside the new range is reset to 0, not clamped, so 70 becomes 0 rather than
        // 50.
        if (currentDegree > 50 || currentDegree < -50) {
            bar.currentDegree = 0;
        }
        // Worked example: with currentDegree 20, pointSpacing 10 and degreeInterval 5,
        // scrollOffset = 20 * 10 / 5 = 40. After a reset to 0 the offset is 0.
        bar.scrollOffset = (int) (bar.currentDegree * bar.pointSpacing / bar.degreeInterval);
        bar.invalidate();
        degreeSeekBar.setScrollingListener(new PhotoEditorDegreeListener(this));

        // Each menu item pairs a drawable, an int and a label with the event run on that icon.
        // ROTATE below reuses ZoomIconEvent and the value 3, the same as SCALE.
        StickerMenuItem deleteOption = new StickerMenuItem(
                ContextCompat.getDrawable(this, R.drawable.ic_outline_close), 0, "DELETE");
        deleteOption.iconEvent = new DeleteIconEvent();

        StickerMenuItem scaleOption = new StickerMenuItem(
                ContextCompat.getDrawable(this, R.drawable.ic_outline_scale), 3, "SCALE");
        scaleOption.iconEvent = new ZoomIconEvent();

        StickerMenuItem flipOption = new StickerMenuItem(
                ContextCompat.getDrawable(this, R.drawable.ic_outline_flip),
                1, "FLIP");
        flipOption.iconEvent = new FlipIconEvent();

        StickerMenuItem rotateOption = new StickerMenuItem(
                ContextCompat.getDrawable(this, R.drawable.ic_outline_rotate),
                3, "ROTATE");
        rotateOption.iconEvent = new ZoomIconEvent();

        StickerMenuItem editOption = new StickerMenuItem(
                ContextCompat.getDrawable(this, R.drawable.ic_outline_edit), 1, "EDIT");
        editOption.iconEvent = new EditIconEvent();

        StickerMenuItem alignOption = new StickerMenuItem(
                ContextCompat.getDrawable(this, R.drawable.ic_outline_center),
                2, "ALIGN");
        alignOption.iconEvent = new StickerHelper();

        // The list order differs from the order the items were created in: EDIT is placed before
        // ROTATE.
        photoEditorView.setIcons(Arrays.asList(deleteOption, scaleOption, flipOption, editOption, rotateOption, alignOption));
        photoEditorView.setBackgroundColor(Color.BLACK);
        // Unlocked at start. The text and sticker tools unlock the view when they open, and their
        // close and save paths lock it again.
        photoEditorView.setLocked(false);

        photoEditorView.constrained = true;
        photoEditorView.postInvalidate();

        // Sticker operations on the photo view are reported to TextStickerListener, which holds
        // this activity.
        photoEditorView.onStickerOperationListener = new TextStickerListener(this);
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);

        // Both animations are loaded with the application context. slideUp reloads its own
        // animation on each call, while slideDown keeps this one.
        slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_down);
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);

        // Reading a static field initialises the native library class
        int nativeLibraryState = CGENativeLibrary.a;
        // SOFT_INPUT_ADJUST_NOTHING is applied only below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        // Both tool rows scroll horizontally. setHasFixedSize tells RecyclerView that adapter
        // changes won't alter the list's own size.
        toolsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        toolsRecycler.setAdapter(toolsAdapter);
        toolsRecycler.setHasFixedSize(true);

        adjustRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adjustRecycler.setHasFixedSize(true);

        // The adapter gets this activity as its listener, so picking an adjustment reaches
        // onAdjustSelected.
        AdjustAdapter adjustAdapter = new AdjustAdapter(getApplicationContext(), this);
        this.adjustAdapter = adjustAdapter;
        adjustRecycler.setAdapter(adjustAdapter);

        // Built around photoEditorView. RenderEffectTask later asks it for a flattened bitmap, and
        // onBackPressed clears its editor view's filter effect.
        FilterManager.Builder builder = new FilterManager.Builder(this, photoEditorView);
        filterManager = new FilterManager(builder);

        // Reset the saved keyboard height
        SharedPreferences.Editor edit = getApplicationContext()
                .getSharedPreferences("APP_EDITOR", MODE_PRIVATE).edit();
        edit.putInt("height_of_keyboard", 0);
        edit.apply();

        (this.keyboardPopup = new KeyboardHeightProvider(this)).observers.add(new NotchHeightListener(this));

        Bundle extras = getIntent().getExtras();

        // A picture is loaded only when MESSAGE equals "done" and SharedBitmaps.photo is non-null. Otherwise
        // the editor stays empty.
        if (extras != null) {
            String message = extras.getString("MESSAGE");
            if (message.equals("done")) {
                if (SharedBitmaps.photo != null) {
                    new ScaleBitmapTask().execute(SharedBitmaps.photo);
                }
            }
        }

    }

    /**
     * resultCode is never checked. Only the request code and the MESSAGE extra decide whether a
     * picture is loaded.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request code 900 uses the same "done" and SharedBitmaps.photo rule as onCreate to load the returned
        // picture.
        if (requestCode == 900) {
            if (intent != null) {
                String message = intent.getStringExtra("MESSAGE");
                if (message.equals("done")) {
                    if (SharedBitmaps.photo != null) {
                        new ScaleBitmapTask().execute(SharedBitmaps.photo);
                    }
                }
            }
        }

    }

    /**
     * When mode is not NONE, the ordinal of mode picks the branch. Ordinal 4 closes the adjust
     * panel, 1 the text panel and 3 the sticker panel, 0 and 2 ask whether to exit, and any other
     * value gets the default back behaviour. Any exception is printed and the press is swallowed.
     */
    @Override
    public final void onBackPressed() {
        if (mode != NONE) {

            try {
                // Branch on the ordinal of the current mode
                switch (EnumOrdinal.ordinalOf(mode)) {
                    case 4:
                        // Clearing the filter effect drops the unsaved adjustment preview. The
                        // adjust save button instead bakes it in with ApplyFilterTask.
                        filterManager.editorView.setFilterEffect("");
                        compareView.setVisibility(View.GONE);
                        slideDown(this.adjustLayout);
                        slideUp(this.toolsRecycler);
                        showSaveControl();
                        updateZoomConstraints();
                        mode = 1;
                        refreshAfterDelay();
                        return;
                    case 1:
                        // Backing out of text editing removes every sticker on the view, not only
                        // the newly added text.
                        if (!photoEditorView.getStickers().isEmpty()) {
                            photoEditorView.getStickers().clear();
                            photoEditorView.setHandlingSticker(null);
                        }
                        slideDown(this.saveTextLayout);
                        textLayout.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        slideUp(this.toolsRecycler);
                        photoEditorView.setLocked(true);
                        showSaveControl();
                        updateZoomConstraints();
                        mode = 1;
                        refreshAfterDelay();
                        return;
                    case 3:
                        // With no stickers the sticker panel simply closes. When the add button is
                        // visible, the placed stickers are discarded first. Otherwise the picker
                        // opened again over placed stickers closes, and the sticker tool stays.
                        if (photoEditorView.getStickers().isEmpty()) {
                            stickerListLayout.setVisibility(View.VISIBLE);
                            slideUp(this.toolsRecycler);
                            slideDown(this.stickerLayout);
                            addStickerView.setVisibility(View.GONE);
                            photoEditorView.setHandlingSticker(null);
                            photoEditorView.setLocked(true);
                            mode = 1;
                        } else if (addStickerView.getVisibility() == View.VISIBLE) {
                            photoEditorView.getStickers().clear();
                            addStickerView.setVisibility(View.GONE);
                            slideUp(this.toolsRecycler);
                            slideDown(stickerLayout);
                            photoEditorView.setHandlingSticker(null);
                            stickerListLayout.setVisibility(View.VISIBLE);
                            mode = 1;
                        } else {
                            // Here mode is left unchanged and the method returns early, so the
                            // next back press reaches this case again with the add button visible
                            // and takes the branch above, which discards the stickers.
                            stickerLayout.setVisibility(View.GONE);
                            addStickerView.setVisibility(View.VISIBLE);
                            return;
                        }
                        stickerListLayout.setVisibility(View.VISIBLE);
                        mode = 1;
                        showSaveControl();
                        saveStickerLayout.setVisibility(View.GONE);
                        updateZoomConstraints();
                        refreshAfterDelay();
                        return;
                    case 0:
                    case 2:
                        // Both ordinals show the exit dialog instead of leaving at once.
                        showExitDialog();
                        return;
                    default:
                        super.onBackPressed();
                        return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saving and sharing starts only after the inherited permission flow reports a grant. A denial
     * does nothing.
     */
    @Override
    public final void onCameraPermissionResult(boolean granted) {
        if (granted) {
            new SaveAndShareTask().execute();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeSticker:
            case R.id.image_view_close_adjust:
            case R.id.image_view_close_text:
                // The save control is shown first, then onBackPressed applies the same closing
                // branch as the back key for the current mode.
                showSaveControl();
                onBackPressed();
                return;
            case R.id.imageViewRedo: {
                PhotoEditorView editorView = this.photoEditorView;
                Log.d("TAG", "redo: " + editorView.historyIndex);
                // historyIndex points at the bitmap currently shown in bitmapHistory, and redo
                // moves it forward only while a later entry exists. With 3 entries and index 1,
                // redo shows entry 2, and a second redo does nothing.
                if (editorView.historyIndex + 1 < editorView.bitmapHistory.size()) {
                    editorView.setImageSourceUndoRedo(editorView.bitmapHistory.get(++editorView.historyIndex));
                }
                return;
            }
            case R.id.imageViewUndo: {
                PhotoEditorView editorView = this.photoEditorView;
                Log.d("TAG", "undo: " + editorView.historyIndex);
                int index = editorView.historyIndex;
                // Undo stops at entry 0. With index 2 it shows entry 1, and from index 0 nothing
                // changes.
                if (index > 0) {
                    ArrayList<Bitmap> history = editorView.bitmapHistory;
                    index--;
                    editorView.historyIndex = index;
                    editorView.setImageSourceUndoRedo(history.get(index));
                }
                return;
            }
            case R.id.image_view_save_adjust:
                // execute returns at once, so the panel below closes straight away. The task keeps
                // the loading view up until the filtered bitmap is set.
                new ApplyFilterTask().execute();
                compareView.setVisibility(View.GONE);
                slideDown(this.adjustLayout);
                slideUp(this.toolsRecycler);
                showSaveControl();
                updateZoomConstraints();
                refreshAfterDelay();
                mode = 1;
                return;
            case R.id.image_view_save_text:
                // The view is deselected and locked before any render starts. Text is flattened
                // into the picture only when at least one sticker exists.
                photoEditorView.setHandlingSticker(null);
                photoEditorView.setLocked(true);
                saveTextLayout.setVisibility(View.GONE);
                if (!photoEditorView.getStickers().isEmpty()) {
                    new RenderEffectTask().execute();
                }

                updateZoomConstraints();
                slideDown(this.textLayout);
                slideUp(this.toolsRecycler);
                showSaveControl();
                refreshAfterDelay();
                mode = 1;
                return;
            case R.id.saveSticker:

                // Saving stickers follows the same order as saving text: deselect and lock,
                // flatten only if stickers exist, then close the sticker panels and show the tool
                // list.
                photoEditorView.setHandlingSticker(null);
                photoEditorView.setLocked(true);
                saveStickerLayout.setVisibility(View.GONE);
                addStickerView.setVisibility(View.GONE);

                if (!photoEditorView.getStickers().isEmpty()) {
                    new RenderEffectTask().execute();
                }
                refreshAfterDelay();
                updateZoomConstraints();
                slideDown(stickerListLayout);
                slideDown(stickerLayout);
                slideDown(saveStickerLayout);
                slideUp(toolsRecycler);

                showSaveControl();
                mode = 1;
                return;
            default:
                return;
        }
    }

    /**
     * Opens the chosen tool: its panel replaces the tool list and the save bar, and mode becomes
     * the tool's mode. The filter tool opens the filter screen with the current image (result 900).
     */
    @Override
    public void onToolSelected(int tool) {
        // mode is set before the switch, so even the filter branch, which returns early, leaves
        // mode at the tool value.
        mode = tool;
        View panel;
        switch (tool) {
            case ToolsAdapter.ADJUST:
                // Opening adjust resets every adjustment in the adapter and puts the degree bar
                // back at 0 before the panel shows.
                adjustAdapter.reset();
                degreeSeekBar.setCurrentDegree(0);
                compareView.setVisibility(View.VISIBLE);
                panel = adjustLayout;
                break;
            case ToolsAdapter.TEXT:
                photoEditorView.setLocked(false);
                slideUp(saveTextLayout);
                panel = textLayout;
                showTextEditor();
                break;
            case ToolsAdapter.STICKER:
                photoEditorView.setLocked(false);
                stickerAlphaSeekBar.setVisibility(View.VISIBLE);
                slideUp(saveStickerLayout);
                panel = stickerLayout;
                break;
            default:
                // SharedBitmaps.photo carries the current bitmap to FilterActivity. For request
                // 900, onActivityResult loads whatever that field holds once MESSAGE is "done".
                SharedBitmaps.photo = photoEditorView.getCurrentBitmap();
                startActivityForResult(new Intent(this, FilterActivity.class).putExtra("openFrom", "editor"), 900);
                return;
        }
        hideSaveControl();
        slideDown(toolsRecycler);
        slideUp(panel);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootView);
        // Only the bottom is re-anchored, so the photo area now ends at the top of the open panel.
        // updateZoomConstraints moves it back to the guideline.
        constraintSet.connect(zoomLayout.getId(), ConstraintSet.BOTTOM, panel.getId(), ConstraintSet.TOP);
        constraintSet.applyTo(rootView);
    }

    /** The degree bar shows the chosen adjustment's degree. */
    @Override
    public void onAdjustSelected(AdjustAdapter.AdjustItem item) {
        // The degree bar moves to the degree stored on the chosen adjustment.
        degreeSeekBar.setCurrentDegree(item.degree);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        KeyboardHeightProvider provider = this.keyboardPopup;
        DebugLog.log("onResume");
        // The content view is looked up through the provider's own activity and stored as its
        // parent view. A null content view means the popup is not posted.
        View view = provider.activity.findViewById(android.R.id.content);
        provider.parentView = view;
        if (view != null) {
            // Posting defers showing the popup until the content view's queue runs the runnable.
            view.post(new ShowPopupRunnable(provider));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        KeyboardHeightProvider provider = this.keyboardPopup;
        DebugLog.log("onPause");
        // Removes the provider's layout listener and dismisses its popup. onResume shows the popup
        // again, so the two calls stay paired across pause and resume.
        provider.popupView.getViewTreeObserver().removeOnGlobalLayoutListener(provider.layoutListener);
        provider.dismiss();
    }

    /**
     * The view is set GONE before the shared slide-out animation starts on it. The listener is
     * attached after startAnimation and reacts to nothing.
     */
    public void slideDown(View view) {
        view.setVisibility(View.GONE);
        view.startAnimation(slideDownAnimation);
        slideDownAnimation.setAnimationListener(new SlideDownAnimationListener());
    }

    /**
     * Each call loads a new slide-up animation into the field, so views animated one after another
     * don't share an instance.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        view.startAnimation(slideUpAnimation);
        slideUpAnimation.setAnimationListener(new SlideUpAnimationListener());
    }

    public final void showSaveControl() {
        saveControl.setVisibility(View.VISIBLE);
    }

    public final void hideSaveControl() {
        saveControl.setVisibility(View.GONE);
    }

    /**
     * Runs ActivityActionRunnable with argument 1 on the editor view's queue after 300 ms. Callers invoke it after
     * switching panels.
     */
    public final void refreshAfterDelay() {
        photoEditorView.postDelayed(new ActivityActionRunnable(this, 1), 300);
    }

    /**
     * Pins zoomLayout's left and right to the root, and its
     * bottom to the top of the guideline.
     */
    public final void updateZoomConstraints() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootView);
        constraintSet.connect(zoomLayout.getId(),
                ConstraintSet.LEFT, rootView.getId(),
                ConstraintSet.LEFT);
        // This undoes the bottom anchor that onToolSelected points at the open panel, returning it
        // to the guideline.
        constraintSet.connect(zoomLayout.getId(),
                ConstraintSet.BOTTOM, guideline.getId(),
                ConstraintSet.TOP);
        constraintSet.connect(zoomLayout.getId(),
                ConstraintSet.RIGHT, rootView.getId(),
                ConstraintSet.RIGHT);
        constraintSet.applyTo(rootView);

    }

    public final void showExitDialog() {

        // The dialog is not cancelable, so only its two buttons close it.
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog window fills the screen, sits at the bottom and has a transparent background
        // behind the dialog_exit layout.
        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        dialog.setContentView(R.layout.dialog_exit);
        TextView cancelView = dialog.findViewById(R.id.textViewCancel);
        TextView discardView = dialog.findViewById(R.id.textViewDiscard);
        // Cancel only dismisses the dialog. Discard passes both the activity and the dialog to
        // ExitConfirmListener.
        cancelView.setOnClickListener(new DismissDialogListener(dialog));
        discardView.setOnClickListener(new ExitConfirmListener(this, dialog));
        dialog.show();
    }

    /**
     * Flattens stickers into the picture. The GL surface is hidden and touches blocked, a bitmap
     * is requested from filterManager on a worker thread, then it replaces the image, the stickers
     * are cleared and the surface is shown again.
     */
    public final class RenderEffectTask extends AsyncTask<Void, View, Bitmap> {
        @Override
        public final Bitmap doInBackground(Void[] params) {
            // The one-element array lets the callback store the bitmap where this worker thread
            // can read it.
            Bitmap[] result = {null};
            while (true) {
                if (result[0] != null) {
                    break;
                }
                try {
                    // If saveAsBitmap throws, the exception is ignored and the outer loop calls it
                    // again until a bitmap has arrived.
                    PhotoEditorActivity.this.filterManager.saveAsBitmap(new CctTransportHandler(result));
                    // Wait until the callback has delivered the bitmap
                    while (result[0] == null) {
                        try {
                            // Polls every 100 ms. An interrupt is printed and polling continues.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception unused) {
                }
            }
            return result[0];
        }

        @Override
        public final void onPreExecute() {
            // An alpha of 0 hides the GL surface while the loading view is up, and onPostExecute
            // sets it back to 1.
            PhotoEditorActivity.this.photoEditorView.getGLSurfaceView().setAlpha(0.0f);
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final void onPostExecute(Bitmap bitmap) {
            PhotoEditorActivity.this.photoEditorView.setImageSource(bitmap);
            // Stickers are removed only after the rendered bitmap has been set as the image.
            PhotoEditorActivity.this.photoEditorView.getStickers().clear();
            PhotoEditorActivity.this.photoEditorView.getGLSurfaceView().setAlpha(1.0f);
            PhotoEditorActivity.this.setLoading(false);
            PhotoEditorActivity.this.refreshAfterDelay();
        }
    }

    /**
     * Started only from onCameraPermissionResult after a grant. It writes the current bitmap
     * through FileSaver on a worker thread and opens ShareActivity with the file's absolute path
     * under "path".
     */
    public final class SaveAndShareTask extends AsyncTask<Void, Void, String> {
        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final String doInBackground(Void[] params) {
            Bitmap currentBitmap;
            String absolutePath;
            try {
                currentBitmap = PhotoEditorActivity.this.photoEditorView.getCurrentBitmap();
                // Locale.ENGLISH keeps the timestamp digits and format the same whatever the
                // device language is.
                absolutePath = FileSaver.save(PhotoEditorActivity.this, currentBitmap, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date())).getAbsolutePath();
                return absolutePath;
            } catch (IOException e) {
                // An IOException yields null, and onPostExecute turns that into a toast instead of
                // opening ShareActivity.
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public final void onPostExecute(String path) {
            PhotoEditorActivity.this.setLoading(false);
            if (path == null) {
                Toast.makeText(PhotoEditorActivity.this.getApplicationContext(), "Oop! Something went wrong", Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent(PhotoEditorActivity.this, ShareActivity.class);
            intent.putExtra("path", path);
            PhotoEditorActivity.this.startActivity(intent);
        }
    }

    /**
     * Bakes the adjust preview into the picture. It captures the GL surface's output on the GL
     * thread, waits for it, sets it as the image and clears the filter effect on the photo view.
     */
    public final class ApplyFilterTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Bitmap doInBackground(Void[] params) {
            Bitmap[] result = {null};
            PhotoEditorView editorView = PhotoEditorActivity.this.photoEditorView;
            BitmapResultCallback bitmapResultCallback = new BitmapResultCallback(result);
            // The capture is queued on the GL thread through queueEvent only while glSurfaceView
            // is visible. BitmapResultCallback fills the one-slot array when it arrives.
            if (editorView.glSurfaceView.getVisibility() == View.VISIBLE) {
                FilterGLSurfaceView glSurfaceView = editorView.glSurfaceView;
                BitmapCaptureRunnable bitmapCaptureRunnable = new BitmapCaptureRunnable(bitmapResultCallback);
                glSurfaceView.queueEvent(new BitmapQueryRunnable(glSurfaceView, bitmapCaptureRunnable));
            }
            // Wait until the GL thread has delivered the bitmap
            while (result[0] == null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return result[0];
        }

        @Override
        public final void onPostExecute(Bitmap bitmap) {
            PhotoEditorActivity.this.photoEditorView.setImageSource(bitmap);
            PhotoEditorActivity.this.photoEditorView.setFilterEffect("");
            PhotoEditorActivity.this.setLoading(false);
        }
    }

    /**
     * Prepares the incoming bitmap on a worker thread and sets it as the editor image.
     * setLoading(true) runs before the work starts.
     */
    public final class ScaleBitmapTask extends AsyncTask<Bitmap, Void, Bitmap> {
        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        @Override
        public final Bitmap doInBackground(Bitmap[] bitmaps) {
            Bitmap bitmap;
            try {
                bitmap = bitmaps[0];
                float width = bitmap.getWidth();
                float height = bitmap.getHeight();
                // Below API 27 the longer side is capped at 1280. A 2560x1920 bitmap gives max =
                // 2.0 and becomes 1280x960, while 1000x800 gives 0.78 and keeps its size. From API
                // 27 the bitmap goes through createScaledBitmap at its own size.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                    float max = Math.max(width / 1280.0f, height / 1280.0f);
                    if (max > 1.0f) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (width / max), (int) (height / max), false);
                    }
                } else {
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, false);
                }
            } catch (Exception e) {
                // Any exception leaves the result null, and onPostExecute passes that null to
                // setImageSource.
                e.printStackTrace();
                bitmap = null;
            }
            return bitmap;
        }

        @Override
        public final void onPostExecute(Bitmap bitmap) {
            PhotoEditorActivity.this.photoEditorView.setImageSource(bitmap);
            PhotoEditorActivity.this.refreshAfterDelay();
        }
    }
}
