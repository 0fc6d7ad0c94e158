/*
 * Shows a photo taken from SharedBitmaps and lets the user apply one of 25 asset overlays to it
 * through an OpacityFilter at an adjustable opacity. Picking an item decodes filter/filter_N.webp
 * into filteredBitmap, and applyFilter then renders it. applyFilter passes the overlay to the
 * opacity filter, gives sharedBitmap to the FilterPipeline's processor, queues a FilterTask and
 * shows the pipeline output in mainImage. The opacity bar rebuilds the filter and pipeline before
 * each render. A successful activity result supplies the overlay from a picked image instead.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.utils.SharedBitmaps;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import ads.AdHelper;

import app.adapter.BackgroundAdapter;
import callback.FilterListener;
import imagefilter.FilterPipeline;
import imagefilter.FilterProcessor;
import imagefilter.FilterTask;
import imagefilter.OpacityFilter;
import app.listener.CameraPermissionActivity;
import app.listener.FilterClickListener;
import app.listener.FilterTouchListener;

public class FilterActivity extends CameraPermissionActivity implements FilterListener {
    public ImageView mainImage, filterImage;
    public BackgroundAdapter filterAdapter;
    public FilterActivity activity;
    public Bitmap filteredBitmap;
    public FilterPipeline filterPipeline;

    public OpacityFilter opacityFilter;
    public boolean serviceStatus;
    /**
     * Static, so a launch with a null SharedBitmaps.photo still shows the photo set by an earlier
     * launch.
     */
    public static Bitmap sharedBitmap;
    public float opacity = 1f;

    public ArrayList<String> filterNames = new ArrayList<>();
    /**
     * Sets how many names filter_1 to filter_N initView generates as overlay asset names.
     */
    public int filterCount = 25;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
       // Any other authority finishes the activity without building its views.
       if(authority.equals(getPackageName())){
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE);
        setContentView(R.layout.activity_filter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            View v = findViewById(R.id.vStatus);
            v.setVisibility(View.VISIBLE);
        }
        AdHelper.getInstance().preload(FilterActivity.this);
        activity = this;
        getIntent().getStringExtra("openFrom");

        Bundle extras = getIntent().getExtras();

        // The launching intent must carry extras; if getExtras returns null, this line throws.
        serviceStatus = extras.getBoolean("booleanServicfeStatus");
        if (SharedBitmaps.photo != null) {
            sharedBitmap = SharedBitmaps.photo;
        }
        initView();
    }else {
           finish();
       }
    }

    private void initView() {
        RecyclerView rvStyle = findViewById(R.id.rvStyle);

        mainImage = findViewById(R.id.imgMain);
        filterImage = findViewById(R.id.ivFilter);
        mainImage.setImageBitmap(sharedBitmap);
        filterImage.setImageBitmap(sharedBitmap);

        // Example: with filterCount 25 the list holds filter_1 through filter_25, in that order.
        for (int i = 1; i<=filterCount; i++) {
            filterNames.add("filter_"+i);
        }


        findViewById(R.id.ivCompare).setOnTouchListener(compareTouchListener);

        findViewById(R.id.imageViewClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        findViewById(R.id.imageViewSave).setOnClickListener(new FilterClickListener(this));

        rvStyle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvStyle.setHasFixedSize(true);

        opacityFilter = new OpacityFilter(1f);
        filterPipeline = new FilterPipeline(this);

        ((SeekBar)findViewById(R.id.sbOpacity)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(final SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Each progress step adds 0.01 to the opacity, so progress 50 gives 0.5 and 100
                // gives 1.0.
                opacity = progress * 0.01f;
                opacityFilter = new OpacityFilter(opacity);
                // Both the filter and the pipeline are rebuilt on every change before applyFilter
                // runs with them. Moving the bar before any overlay is picked passes a null
                // filteredBitmap.
                filterPipeline = new FilterPipeline(FilterActivity.this);
                applyFilter();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        filterAdapter = new BackgroundAdapter(activity);
        filterAdapter.filterListener = this;
        rvStyle.setAdapter(filterAdapter);
        // The adapter's list is replaced by the generated names, and onFilterSelected later reads
        // names back from it by position.
        filterAdapter.items.clear();
        filterAdapter.items.addAll(filterNames);
        filterAdapter.refresh();


    }

    /**
     * combine receives the overlay before the filter is attached to the pipeline. The processor is
     * given sharedBitmap before the FilterTask is queued through runOnDraw, and only then is the
     * output read into mainImage.
     */
    public final void applyFilter()
    {
        opacityFilter.combine(filteredBitmap);

        filterPipeline.currentBitmap = sharedBitmap;
        filterPipeline.processor.setImageBitmap(sharedBitmap);

        filterPipeline.filter = opacityFilter;
        FilterProcessor processor = filterPipeline.processor;
        processor.runOnDraw(new FilterTask(processor, opacityFilter));

        mainImage.setImageBitmap(filterPipeline.getOutput());
    }

    @Override
    public final void onFilterSelected(int position)
    {
        Context context = activity;
        // Example: position 0 opens filter/filter_1.webp from the app's assets.
        String filePath = "filter/" + filterAdapter.items.get(position) + ".webp";
        Bitmap bitmap;
        try {
            InputStream in = context.getAssets().open(filePath);
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            Log.e("","");
            bitmap = null;
        }
        filteredBitmap = bitmap;
        applyFilter();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is used. The image at the returned Uri replaces filteredBitmap
        // and is rendered by the same steps as applyFilter, while the opacityFilter in place is
        // kept.
        if (resultCode == RESULT_OK) {
            try {
                final Uri imageUri = data.getData();
                final InputStream imageStream = getContentResolver().openInputStream(imageUri);
                filteredBitmap = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                opacityFilter.combine(filteredBitmap);

                filterPipeline.currentBitmap = sharedBitmap;
                filterPipeline.processor.setImageBitmap(sharedBitmap);

                filterPipeline.filter = opacityFilter;
                FilterProcessor processor = filterPipeline.processor;
                processor.runOnDraw(new FilterTask(processor, opacityFilter));

                mainImage.setImageBitmap(filterPipeline.getOutput());


            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Something went wrong",Toast.LENGTH_LONG).show();
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    public FilterTouchListener compareTouchListener = new FilterTouchListener(this);



}
