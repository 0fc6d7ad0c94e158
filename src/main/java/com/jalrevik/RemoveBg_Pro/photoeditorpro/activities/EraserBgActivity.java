/*
 * Runs the background-eraser screen, and builds it only when authority matches the package name.
 * onCreate wires the toolbar buttons, five seek bars and a horizontal tool list. After a
 * one-second delay it loads a background drawable and starts EraserPrepareTask on a worker thread
 * behind a non-cancellable progress dialog. Closing that dialog hands control to
 * EraserSetupDismissListener. Button clicks drive the EraserView's undo/redo history, cut mode and
 * save. The public static fields live beyond any single instance, so onCreate resets
 * backgroundIndex and onDestroy recycles cutBitmap.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;

import java.util.ArrayList;

import ads.AdHelper;
import app.adapter.ToolsAdapter;
import app.eraser.EraserView;
import app.listener.CameraPermissionActivity;
import app.listener.EraserOffsetBarListener;
import app.listener.EraserOffsetKnobListener;
import app.listener.EraserOffsetSeekBarListener;
import app.listener.EraserPrepareTask;
import app.listener.EraserRadiusSeekBarListener;
import app.listener.EraserResultCallback;
import app.listener.EraserSetupDismissListener;
import app.listener.EraserThresholdSeekListener;
import app.listener.EraserToolListener;
import app.listener.ImageUpdateRunnable;
import app.util.ImageUtils;
import app.model.OptionItem;

public class EraserBgActivity extends CameraPermissionActivity implements View.OnClickListener {


    public static Bitmap sourceBitmap;

    /**
     * Either 1 or 2, naming which of the two background drawables is shown. It is static, so
     * onCreate resets it to 1 rather than keeping the previous screen's choice.
     */
    public static int backgroundIndex = 1;
    public static BitmapShader shader;
    public static int maskSize = 0;
    public static int maskOffset = 0;

    /**
     * Static, so it outlives the activity; onDestroy recycles it and sets it back to null.
     */
    public static Bitmap cutBitmap;

    public int screenWidth;
    /**
     * The display height less the pixels ImageUtils.dpToPx gives for 120; together with
     * screenWidth it sizes every background bitmap this screen loads.
     */
    public int canvasHeight;

    public Bitmap maskBitmap;
    public String openFrom;
    /**
     * onClick treats a null value as meaning no image has been imported yet.
     */
    public EraserView eraserView;
    public ImageView imageView;
    public LinearLayout autoLayout;
    public LinearLayout eraserLayout;
    public LinearLayout lassoLayout;
    public RelativeLayout mainLayout;
    public ImageView cutInSideIcon;
    public ImageView cutOutSideIcon;
    public ImageView undoIcon;
    public ImageView redoIcon;
    public ImageView closeIcon;
    public ImageView saveIcon;
    public ImageView backgroundCover;
    public ImageView toolIcon;

    public SeekBar brushOffsetBar;
    public SeekBar offsetBar;
    public SeekBar extractOffsetBar;
    public SeekBar sizeBar;
    public SeekBar thresholdBar;

    /**
     * Its listener is set right after creation, so tool taps reach EraserToolListener.
     */
    public ToolsAdapter optionsAdapter;
    public boolean importing = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Any other authority finishes the activity without inflating a layout or wiring any view.
        if (authority.equals(getPackageName())) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_eraser_bg);

            // On Android 9 and later the window may draw into the display cutout on the short
            // edges, and the vStatus view is made visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                View v = findViewById(R.id.vStatus);
                v.setVisibility(View.VISIBLE);
            }
            AdHelper.getInstance().preload(EraserBgActivity.this);

            openFrom = getIntent().getStringExtra("openFrom");



            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_up);
            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_down);
            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_scale_anim);
            RelativeLayout seekbarLayout = findViewById(R.id.relativeLayoutSeekBar);

            mainLayout = findViewById(R.id.main_rel);
            autoLayout = findViewById(R.id.linearLayoutAuto);
            eraserLayout = findViewById(R.id.linearLayoutEraser);
            lassoLayout = findViewById(R.id.lay_lasso_cut);

            cutInSideIcon = findViewById(R.id.imageViewCutInSide);
            cutOutSideIcon = findViewById(R.id.imageViewCutOutSide);
            undoIcon = findViewById(R.id.imageViewUndo);
            redoIcon = findViewById(R.id.imageViewRedo);
            closeIcon = findViewById(R.id.imageViewClose);
            saveIcon = findViewById(R.id.imageViewSave);
            backgroundCover = findViewById(R.id.imageViewBackgroundCover);


            closeIcon.setOnClickListener(this);
            undoIcon.setOnClickListener(this);
            redoIcon.setOnClickListener(this);

            // Both history buttons start disabled; they are only enabled through the undo/redo
            // listener once history exists.
            undoIcon.setEnabled(false);
            redoIcon.setEnabled(false);

            saveIcon.setOnClickListener(this);
            cutInSideIcon.setOnClickListener(this);
            cutOutSideIcon.setOnClickListener(this);

            // Each offset bar gets its own listener class, and each listener is bound to this
            // activity so it can reach the shared fields.
            brushOffsetBar = findViewById(R.id.seekBarBrushOffset);
            offsetBar = findViewById(R.id.seekBarOffset);
            extractOffsetBar = findViewById(R.id.seekBarExtractOffset);

            brushOffsetBar.setOnSeekBarChangeListener(new EraserOffsetSeekBarListener(this));
            offsetBar.setOnSeekBarChangeListener(new EraserOffsetBarListener(this));
            extractOffsetBar.setOnSeekBarChangeListener(new EraserOffsetKnobListener(this));


            sizeBar = findViewById(R.id.seekBarSize);
            sizeBar.setOnSeekBarChangeListener(new EraserRadiusSeekBarListener(this));

            thresholdBar = findViewById(R.id.seekBarThreshold);
            thresholdBar.setOnSeekBarChangeListener(new EraserThresholdSeekListener(this));

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(metrics);

            screenWidth = metrics.widthPixels;
            // Example: on a 2000 px tall display where dpToPx returns 360 for 120, the canvas
            // height is 1640 px.
            canvasHeight =  metrics.heightPixels-ImageUtils.dpToPx(this,120);

            // Index 1 pairs with tbg2, which is the drawable the delayed load below shows first.
            backgroundIndex = 1;
            // Waits one second before loading the background and starting the import. The dialog
            // cannot be cancelled, so the user waits until the preparation task dismisses it. A
            // screen closed within that second imports nothing.
            mainLayout.postDelayed(new Runnable() {
                                       @Override
                                       public void run() {
                                           if (isFinishing() || isDestroyed()) return;
                                           backgroundCover.setImageBitmap(ImageUtils.loadBackground(EraserBgActivity.this,R.drawable.tbg2,screenWidth,canvasHeight));
                                           importing = false;
                                           ProgressDialog dialog = ProgressDialog.show(EraserBgActivity.this, "", getResources().getString(R.string.importing_image), true);
                                           dialog.setCancelable(false);

                                           // The task receives both the activity and the dialog,
                                           // and runs off the UI thread. Closing the dialog then
                                           // invokes EraserSetupDismissListener with this
                                           // activity.
                                           EraserPrepareTask prepare = new EraserPrepareTask(EraserBgActivity.this, dialog);
                                           new Thread(prepare).start();
                                           dialog.setOnDismissListener(new EraserSetupDismissListener(EraserBgActivity.this));

                                       }
                                   }, 1000);


                    // The tool strip is built from two parallel resource arrays, EraserIcon and
                    // EraserTitle, with entry i of each forming one item.
                    RecyclerView recyclerView = findViewById(R.id.rvOptions);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    recyclerView.setHasFixedSize(true);

                    ArrayList<OptionItem> optionItems = new ArrayList<>();
                    TypedArray icons = getResources()
                            .obtainTypedArray(R.array.EraserIcon);

                    String[] titles = getResources()
                            .getStringArray(R.array.EraserTitle);

                    // The loop is bounded by the icon count, so EraserTitle needs at least as many
                    // entries as EraserIcon. Otherwise titles[i] throws
                    // ArrayIndexOutOfBoundsException.
                    for (int i = 0; i < icons.length(); i++) {
                        OptionItem optionItem = new OptionItem();
                        // -1 is returned for an entry that holds no resource id.
                        optionItem.icon = icons.getResourceId(i, -1);
                        optionItem.name = titles[i];
                        optionItems.add(optionItem);
                    }


                    optionsAdapter = new ToolsAdapter(this, optionItems);
                    recyclerView.setAdapter(optionsAdapter);
                    // A tool tap switches the eraser's tool and panel.
                    optionsAdapter.listener = new EraserToolListener(this);


                    // Toggles between the two backgrounds and stores the choice as a preference.
                    // Example: a tap at index 1 loads tbg1 and sets 2; the next tap loads tbg2 and
                    // sets 1. Any other index value leaves the tap with no effect.
                    findViewById(R.id.imageViewBg).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (backgroundIndex == 1){

                                backgroundIndex = 2;

                                backgroundCover.setImageBitmap(null);
                                backgroundCover.setImageBitmap(ImageUtils.loadBackground(EraserBgActivity.this, R.drawable.tbg1,screenWidth,canvasHeight));
                                ImageUtils.setBackgroundPreference(EraserBgActivity.this, R.drawable.tbg1);

                            } else if (backgroundIndex == 2){

                                backgroundIndex = 1;
                                backgroundCover.setImageBitmap(null);
                                backgroundCover.setImageBitmap(ImageUtils.loadBackground(EraserBgActivity.this, R.drawable.tbg2,screenWidth,canvasHeight));
                                ImageUtils.setBackgroundPreference(EraserBgActivity.this, R.drawable.tbg2);

                            }
                        }
                    });

        } else {
            finish();
        }

    }


    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {

        // Until an image is imported, eraserView is null. In that state every button except close
        // only shows a warning toast, which keeps the branches below from dereferencing null.
        if (eraserView == null && v.getId() != R.id.imageViewClose) {
            Toast.makeText(EraserBgActivity.this, getResources().getString(R.string.import_img_warning), Toast.LENGTH_SHORT).show();
            return;
        }

        int id = v.getId();
        if (id == R.id.imageViewClose) {
            onBackPressed();
        } else if (id == R.id.imageViewRedo) {
            // The redo work is posted to the UI thread, where the view's history may be touched.
            // The worker then sleeps 500 ms after posting; that delays only the worker's own end
            // and does not hold up the UI.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        runOnUiThread(new Runnable() {
                            public void run() {

                                // Clearing drawing before the history changes marks the view as
                                // not mid-stroke while it is reset.
                                eraserView.drawing = false;
                                Log.i("testings", String.valueOf((eraserView.historyIndex + 1) >= eraserView.undoHistory.size()) + " Curindx " + eraserView.historyIndex + " " + eraserView.undoHistory.size());
                                // historyIndex is the last applied position in undoHistory, with
                                // -1 meaning none applied, so redo needs an entry after it.
                                // Example: index 2 with 5 entries moves to 3 and redo stays
                                // enabled. Index 3 with 5 entries moves to 4, and then 4 + 1 >= 5
                                // disables redo.
                                if ((eraserView.historyIndex + 1) < eraserView.undoHistory.size()){
                                    // The view returns to baseBitmap before applyHistory is called
                                    // with the advanced index.
                                    eraserView.setImageBitmap(eraserView.baseBitmap);
                                    eraserView.historyIndex = eraserView.historyIndex + 1;
                                    eraserView.applyHistory();
                                    if (eraserView.undoRedoListener != null) {
                                        // The undo count passed is historyIndex + 1. The redo
                                        // count is redoHistory's size less that same number.
                                        eraserView.undoRedoListener.setUndoState(true, eraserView.historyIndex + 1);
                                        eraserView.undoRedoListener.setRedoState(true, eraserView.redoHistory.size() - (eraserView.historyIndex + 1));
                                    }
                                    if ((eraserView.historyIndex + 1) >= eraserView.undoHistory.size()){
                                        if (eraserView.undoRedoListener != null) {
                                            eraserView.undoRedoListener.setRedoState(false, eraserView.redoHistory.size() - (eraserView.historyIndex + 1));
                                        }
                                    }
                                }
                            }
                        });
                        Thread.sleep(500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            thread.start();
        } else if (id == R.id.imageViewUndo) {
            // Undo follows the same pattern as redo: the work is posted to the UI thread and the
            // worker then sleeps 500 ms.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                eraserView.drawing = false;
                                eraserView.setImageBitmap(eraserView.baseBitmap);
                                Log.i("testings", "Performing UNDO Curindx" + " " + eraserView.historyIndex + "  " + eraserView.undoHistory.size());
                                // Undo proceeds only while historyIndex is 0 or more. Stepping
                                // from 0 to -1 then disables the undo button with a count of 0.
                                if (eraserView.historyIndex >= 0){
                                    eraserView.historyIndex = eraserView.historyIndex - 1;
                                    eraserView.applyHistory();
                                    Log.i("testings", " Curindx" + " " + eraserView.historyIndex + "  " + eraserView.undoHistory.size());
                                    if (eraserView.undoRedoListener != null) {
                                        eraserView.undoRedoListener.setUndoState(true, eraserView.historyIndex + 1);
                                        eraserView.undoRedoListener.setRedoState(true, eraserView.redoHistory.size() - (eraserView.historyIndex + 1));
                                    }
                                    if (eraserView.historyIndex < 0){
                                        if (eraserView.undoRedoListener != null) {
                                            eraserView.undoRedoListener.setUndoState(false, eraserView.historyIndex + 1);
                                        }
                                    }
                                }
                            }
                        });
                        Thread.sleep(500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            thread.start();
        } else if (id == R.id.imageViewCutInSide){

            // Cut-inside passes true to setCutMode and cut-outside passes false. Both branches
            // clear any animation still running on the two cut icons.
            eraserView.setCutMode(true);
            cutInSideIcon.clearAnimation();
            cutOutSideIcon.clearAnimation();

        } else if (id == R.id.imageViewCutOutSide) {
            eraserView.setCutMode(false);
            cutInSideIcon.clearAnimation();
            cutOutSideIcon.clearAnimation();

        } else if (id == R.id.imageViewSave) {
            // Saving is routed through the ad helper, which receives an EraserResultCallback bound
            // to this activity.
            AdHelper.getInstance().showAd(EraserBgActivity.this, new EraserResultCallback(EraserBgActivity.this));
        }
    }

    /**
     * Lets code off the UI thread change an icon by posting an ImageUpdateRunnable with the view,
     * resource id and enabled flag to the UI thread.
     */
    public final void postImageUpdate(final ImageView imageView, final int resource, final boolean setEnabled) {
        runOnUiThread(new ImageUpdateRunnable(imageView, resource, setEnabled));
    }


    @Override
    public final void onDestroy() {

        // cutBitmap is static, so recycling it here releases its pixels when this screen is
        // destroyed.
        if (cutBitmap != null){
            cutBitmap.recycle();
            cutBitmap = null;
        }

        try {
            // A progress dialog still showing when the activity is destroyed would leak its
            // window, so it is dismissed first. A null eraserView lands in the
            // NullPointerException catch, and super.onDestroy still runs.
            if (eraserView.progressDialog != null  && eraserView.progressDialog.isShowing()) {
                eraserView.progressDialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }


}
