/*
 * The screen where a photo's background is removed and replaced. onCreate reads the photo from
 * SharedBitmaps into the static originalBitmap, then either starts automatic removal through
 * PostRemoveBgRunnable ("openBg") or shows an existing cut-out ("openEraser") in ivShadow. A
 * replacement background comes from the asset strip (onBackgroundSelected) or from a picked image
 * (onActivityResult); either one is shown in ivCover, sets sourceType to 1 and sizes the content
 * view to ivSquare. The inner AsyncTasks show the iView overlay while they run: one saves
 * currentBitmap and opens ShareActivity, one captures the composed view and opens
 * PhotoEditorActivity, and one computes the cut-out.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.utils.SharedBitmaps;

import base.BaseActivity;

import ads.AdHelper;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.adapter.BackgroundAdapter;

import listener.AdjustClickListener;
import listener.BackgroundClickListener;
import app.listener.BackgroundToggleListener;
import app.listener.BlurSeekBarListener;
import listener.CloseClickListener;
import listener.EraserClickListener;
import app.listener.HueSeekBarListener;
import app.listener.PostRemoveBgRunnable;
import listener.SaveClickListener;

import callback.FilterListener;
import callback.ShadowTouchListener;

import utils.FileSaver;
import app.util.ImageUtils;

public class RemoveBgActivity extends BaseActivity implements FilterListener {
    /**
     * Static, so it outlives this instance; RemoveBackgroundTask and CaptureTask read it, and it
     * keeps its last photo when SharedBitmaps.photo is null.
     */
    public static Bitmap originalBitmap;
    /**
     * Read when a request with code 1024 returns RESULT_OK; it replaces the cut-out only if it is
     * non-null.
     */
    public static Bitmap sharedResultBitmap;
    public static int bgMode = 1;
    public Bitmap currentBitmap;
    public int availableHeight;
    public SeekBar blurSeekBar;
    public ImageView bgImageView;
    public TextView blurLabel;
    public ImageView coverView;
    public SeekBar colorSeekBar;
    public TextView colorLabel;
    public int screenWidth;
    public ImageView backgroundView;
    public String openFrom;
    public boolean isActive = true;
    public Bitmap initialBitmap;
    public ArrayList<String> bgNames = new ArrayList<>();
    public RemoveBgActivity bgActivity;
    public BackgroundAdapter styleAdapter;
    public ImageView saveView;
    public ImageView setView;
    public ImageView squareView;
    public RecyclerView styleRecycler;
    public RelativeLayout contentRootView;
    public Bitmap selectedBgBitmap;
    public ImageView shadowView;
    public TextView bgLabel;
    public TextView setLabel;
    /**
     * 2 means no background has been chosen yet and the save icon is turned 90 degrees; choosing a
     * background sets it to 1 and turns the icon back to 0.
     */
    public int sourceType = 2;
    /**
     * Number of bundled backgrounds; onCreate names them bg_1 through bg_124.
     */
    public int bgCount = 124;


    /**
     * The reveal grows as a circle from the view's centre, radius zero up to half its larger side:
     * a 400×300 view grows from (200, 150) out to radius 200. The view is made visible before the
     * animation starts, so the first frame is drawn.
     */
    public final void revealView(View viewReveal){
        int cx = viewReveal.getMeasuredWidth() / 2;
        int cy = viewReveal.getMeasuredHeight() / 2;
        int finalRadius = Math.max(viewReveal.getWidth(), viewReveal.getHeight()) / 2;
        Animator anim = ViewAnimationUtils.createCircularReveal(viewReveal, cx, cy, 0f, finalRadius);
        viewReveal.setVisibility(View.VISIBLE);
        anim.start();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1024 brings back an edited cut-out through the static field. Any other
        // request that returns OK is taken to be an image pick, and its Uri is decoded as the new
        // background.
        if (resultCode == RESULT_OK && requestCode == 1024) {
            Bitmap bitmap = sharedResultBitmap;
            if (bitmap != null) {
                this.currentBitmap = bitmap;
                this.shadowView.setImageBitmap(bitmap);
            }
        } else if (resultCode == RESULT_OK) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                Bitmap background = BitmapFactory.decodeStream(in);
                in.close();
                this.selectedBgBitmap = background;
                // decodeStream returns null for data it cannot decode; blur then stays disabled,
                // because there is no bitmap to blur.
                this.blurSeekBar.setEnabled(background != null);
                this.coverView.setImageBitmap(background);
                this.coverView.setVisibility(View.VISIBLE);
                this.backgroundView.setVisibility(View.GONE);
                // The content area takes ivSquare's current pixel size. It therefore depends on
                // ivSquare having been laid out already.
                this.contentRootView.setLayoutParams(new LinearLayout.LayoutParams(this.squareView.getWidth(), this.squareView.getHeight()));
                this.sourceType = 1;
                this.saveView.setRotation(0.0f);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, getResources().getString(R.string.Something_went_wrong), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        setContentView(R.layout.activity_remove_bg);
        AdHelper.getInstance().init(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            findViewById(R.id.vStatus).setVisibility(View.VISIBLE);
        }

        this.openFrom = getIntent().getStringExtra("openFrom");
        // A null SharedBitmaps.photo keeps the previous static originalBitmap, so both
        // initialBitmap and currentBitmap start from whichever photo is current.
        Bitmap bitmap = SharedBitmaps.photo;
        if (bitmap != null) {
            originalBitmap = bitmap;
        }
        this.bgActivity = this;
        this.initialBitmap = originalBitmap;
        this.currentBitmap = originalBitmap;
        this.shadowView = findViewById(R.id.ivShadow);
        this.contentRootView = findViewById(R.id.mContentRootView);


        this.coverView = findViewById(R.id.ivCover);
        ImageView gone = findViewById(R.id.ivGone);
        this.bgImageView = findViewById(R.id.imgBg);
        this.squareView = findViewById(R.id.ivSquare);
        this.backgroundView = findViewById(R.id.ivBackground);
        this.setView = findViewById(R.id.ivSet);
        this.bgLabel = findViewById(R.id.tvBg);
        this.setLabel = findViewById(R.id.tvSet);
        this.saveView = findViewById(R.id.ivSave);
        this.blurLabel = findViewById(R.id.tvBlur);
        this.colorLabel = findViewById(R.id.tvColor);
        this.styleRecycler = findViewById(R.id.recyclerViewStyle);


        this.shadowView.setOnTouchListener(new ShadowTouchListener());

        // The intent must carry "openFrom": equalsIgnoreCase is called on it, so a missing extra
        // throws here. Any other value leaves ivShadow empty.
        if (this.openFrom.equalsIgnoreCase("openBg")) {
            // Posting defers removal until onCreate has returned and the queued work ahead of it
            // has run, instead of running it inside onCreate.
            new Handler().postDelayed(new PostRemoveBgRunnable(this), 1);

        } else if (this.openFrom.equalsIgnoreCase("openEraser")) {
            Bitmap cutout = SharedBitmaps.cutout;
            if (cutout != null) {
                this.currentBitmap = cutout;
            }
            this.shadowView.setAdjustViewBounds(true);
            this.shadowView.setImageBitmap(this.currentBitmap);
        }
        findViewById(R.id.llBg).setOnClickListener(new BackgroundClickListener(this, 0));
        findViewById(R.id.llAdjust).setOnClickListener(new AdjustClickListener(this));
        findViewById(R.id.llEraser).setOnClickListener(new EraserClickListener(this));
        // sourceType is still its initial 2 at this point, so the save icon always starts rotated.
        if (this.sourceType == 2) {
            this.saveView.setRotation(90.0f);
        }
        findViewById(R.id.ivSave).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.ivClose).setOnClickListener(new CloseClickListener(this));
        // Position i-1 holds "bg_i", which onBackgroundSelected turns into the asset path
        // bg/bg_i.webp.
        for (int i = 1; i <= this.bgCount; i++) {
            this.bgNames.add("bg_" + i);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.styleRecycler.setLayoutManager(linearLayoutManager);
        this.styleRecycler.setHasFixedSize(true);

        this.styleAdapter = new BackgroundAdapter(this);
        this.styleAdapter.listener = this;
        this.styleRecycler.setAdapter(this.styleAdapter);

        // The adapter's own items list is refilled, not replaced, and refresh is then called so
        // the strip redraws.
        this.styleAdapter.items.clear();
        this.styleAdapter.items.addAll(this.bgNames);
        this.styleAdapter.refresh();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        // The space left for the image is the screen height minus 120 dp for the controls; the
        // default background is loaded at that size.
        this.availableHeight = displayMetrics.heightPixels - ImageUtils.dpToPx(this, 120.0f);
        bgMode = 1;

        this.backgroundView.setImageBitmap(ImageUtils.loadBackground(this, R.drawable.tbg2, this.screenWidth, this.availableHeight));


        findViewById(R.id.ivBg).setOnClickListener(new BackgroundToggleListener(this));
        this.blurSeekBar = findViewById(R.id.sbBlur);
        // Nothing to blur until a background is chosen.
        this.blurSeekBar.setEnabled(false);
        this.colorSeekBar = findViewById(R.id.sbColor);
        this.blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));
        this.colorLabel.setText(String.valueOf(100));
        this.colorSeekBar.setOnSeekBarChangeListener(new HueSeekBarListener(this));
    }

    @Override
    public final void onBackgroundSelected(int position) {
        Context context = this.bgActivity;
        Bitmap bitmap = null;
        // For position 6 the list holds "bg_7", so the file read is bg/bg_7.webp from assets.
        String filePath = "bg/" + this.styleAdapter.items.get(position) + ".webp";
        try {
            InputStream in = context.getAssets().open(filePath);
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            Log.e("", "");
        }
        this.selectedBgBitmap = bitmap;
        // If the asset is missing, the IOException leaves bitmap null; the cover is then cleared
        // and blur disabled, but sourceType still becomes 1.
        this.blurSeekBar.setEnabled(bitmap != null);
        this.coverView.setImageBitmap(this.selectedBgBitmap);
        this.coverView.setVisibility(View.VISIBLE);
        this.backgroundView.setVisibility(View.GONE);
        this.sourceType = 1;
        this.saveView.setRotation(0.0f);
        this.contentRootView.setLayoutParams(new LinearLayout.LayoutParams(this.squareView.getWidth(), this.squareView.getHeight()));
    }

    /**
     * Writes currentBitmap to a file named after the current time, then opens ShareActivity with
     * the saved file's path.
     */
    public final class SaveImageTask extends AsyncTask<Void, Integer, String> {

        @Override
        public final void onPreExecute() {
            findViewById(R.id.iView).setVisibility(View.VISIBLE);
        }


        @Override
        public final String doInBackground(Void... voids) {
            String absolutePath;
            try {
                // The name has the form yyyyMMdd_HHmmss: eight digits, an underscore and six
                // digits. Locale.ENGLISH keeps the digits ASCII on any device.
                absolutePath = FileSaver.save(RemoveBgActivity.this, RemoveBgActivity.this.currentBitmap, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date())).getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                absolutePath = null;
            }
            return absolutePath;
        }

        @Override
        public final void onPostExecute(String path) {
            findViewById(R.id.iView).setVisibility(View.GONE);
            // A null path means FileSaver threw; the user sees a toast and no screen is opened.
            if (path == null) {
                Toast.makeText(getApplicationContext(), R.string.Something_went_wrong, Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent(RemoveBgActivity.this, ShareActivity.class);
            intent.putExtra("path", path);
            startActivity(intent);
        }
    }

    /**
     * Renders contentRootView, with cut-out and background composed, into a bitmap, then hands the
     * result to PhotoEditorActivity through SharedBitmaps.photo.
     */
    public final class CaptureTask extends AsyncTask<String, Integer, Bitmap> {
        // The layout is drawn on the UI thread before the task starts; only the scaling runs in
        // the background.
        private Bitmap bitmap;

        @Override
        public final void onPreExecute() {
            findViewById(R.id.iView).setVisibility(View.VISIBLE);
            RemoveBgActivity.this.contentRootView.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(contentRootView.getWidth(), contentRootView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            contentRootView.draw(canvas);
            RemoveBgActivity.this.contentRootView.setDrawingCacheEnabled(false);
            super.onPreExecute();
        }


        @Override
        public final Bitmap doInBackground(String... params) {
            // Scaling is based on originalBitmap's height, so originalBitmap must still be set
            // when the task runs.
            return Bitmap.createScaledBitmap(bitmap, originalBitmap.getHeight(), originalBitmap.getHeight(), true);
        }

        @Override
        public final void onPostExecute(Bitmap capture) {
            super.onPostExecute(capture);
            findViewById(R.id.iView).setVisibility(View.GONE);
            if (capture != null) {
                SharedBitmaps.photo = capture;
            }
            // The same intent is set as this activity's result and also started as a new
            // PhotoEditorActivity, with MESSAGE "done" in both cases.
            Intent intent = new Intent(RemoveBgActivity.this, PhotoEditorActivity.class);
            intent.putExtra("MESSAGE", "done");
            setResult(Activity.RESULT_OK, intent);
            startActivity(intent);
        }

    }

    /**
     * Removes the photo's background on the device: the background's colour is the one most
     * common along the border (in bins THRESHOLD wide per channel, so slight noise counts as one);
     * from each border pixel of that colour, the pixels of a like colour joined to it become
     * transparent, so a background that reaches the border goes and a subject that touches the
     * frame stays. The cut-out is shown in ivShadow.
     */
    public final class RemoveBackgroundTask extends AsyncTask<String, Integer, Bitmap> {
        /**
         * Used both as the bin width (2^5 = 32 per channel, the source of the three-bit bins) and
         * as the colour tolerance passed to clearSimilar.
         */
        public static final int THRESHOLD = 32;

        @Override
        public final void onPreExecute() {
            findViewById(R.id.iView).setVisibility(View.VISIBLE);
        }

        @Override
        public final Bitmap doInBackground(String... params) {
            // Works on a flat ARGB array in row-major order: pixel (x, y) is at index y * w + x.
            int w = originalBitmap.getWidth(), h = originalBitmap.getHeight();
            int[] pixels = new int[w * h];
            originalBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            // Holds 2 * (w + h) indices: top and bottom rows, then left and right columns. The
            // four corners are each listed twice, so their colours count double. For w = 4 and h =
            // 3 the array has 14 entries covering 10 distinct pixels.
            int[] border = new int[2 * (w + h)];
            int n = 0;
            for (int x = 0; x < w; x++) {
                border[n++] = x;
                border[n++] = (h - 1) * w + x;
            }
            for (int y = 0; y < h; y++) {
                border[n++] = y * w;
                border[n++] = y * w + w - 1;
            }
            // Nine bits of bin give 512 possible values.
            int[] counts = new int[512];
            int bg = 0;
            for (int p : border) {
                // Keeps a running mode. A bin takes over only when its count passes the leader's,
                // so on a tie the bin that reached the count first stays. bg starts at 0 with
                // count 0, so the first border pixel's bin always leads.
                if (++counts[bin(pixels[p])] > counts[bg]) bg = bin(pixels[p]);
            }
            for (int p : border) {
                // p % w and p / w recover x and y. For w = 4, index 10 gives (2, 2). Every border
                // pixel in the winning bin starts a fill, so separate background regions touching
                // the border are all cleared.
                if (bin(pixels[p]) == bg) ImageUtils.clearSimilar(pixels, w, h, p % w, p / w, THRESHOLD);
            }
            // The modified array becomes a new ARGB_8888 bitmap; originalBitmap itself is left
            // unchanged.
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        }

        @Override
        public final void onPostExecute(Bitmap bitmap) {
            findViewById(R.id.iView).setVisibility(View.GONE);
            // The cut-out becomes currentBitmap, which SaveImageTask later writes out.
            currentBitmap = bitmap;
            shadowView.setAdjustViewBounds(true);
            shadowView.setImageBitmap(bitmap);
        }

        /** The colour's bin: the top three bits of red, green and blue (bins of 32 = THRESHOLD). */
        private int bin(int c) {
            // Red bits 21–23 land in bits 6–8, green bits 13–15 in bits 3–5, and blue bits 5–7 in
            // bits 0–2. Opaque pure red 0xFFFF0000 gives 0x1C0 = 448, and white gives 511.
            return (c >> 15 & 0x1C0) | (c >> 10 & 0x38) | (c >> 5 & 7);
        }
    }
}
