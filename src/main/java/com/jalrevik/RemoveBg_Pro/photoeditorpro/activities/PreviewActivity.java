/*
 * Shows one saved image file in full, loaded with Glide from a file path passed as a string extra,
 * and wires the back and delete buttons. Back goes through AdHelper.showAd with a
 * BackPressListener built on BackCallback. Delete hands the activity to
 * DeleteConfirmClickListener. AdHelper is initialised here, before either button can reach it.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;

import java.io.File;

import ads.AdHelper;
import app.listener.BackPressListener;
import app.listener.DeleteConfirmClickListener;
import base.BaseActivity;

/**
 * Shows one saved work, whose path comes in the "uriImage" extra. Delete asks first and, once
 * done, finishes with RESULT_OK so the works gallery reloads.
 */
public class PreviewActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        AdHelper.getInstance().init(this);
        // A missing "uriImage" extra gives a null path, and new File(null) throws a
        // NullPointerException, so every caller has to pass it.
        Uri uri = Uri.fromFile(new File(getIntent().getStringExtra("uriImage")));
        Glide.with(this).load(uri).into((ImageView) findViewById(R.id.imageViewPreview));
        findViewById(R.id.imageViewBack).setOnClickListener(new BackCallback(this));
        findViewById(R.id.imageViewDelete).setOnClickListener(new DeleteConfirmClickListener(this));
    }

    /** The back button: the ad step first, then the usual back. */
    public static final class BackCallback implements View.OnClickListener {
        public final PreviewActivity activity;

        public BackCallback(PreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // The ad helper gets the activity and a BackPressListener built on this callback; the
            // public activity field is how that listener can reach the screen.
            AdHelper.getInstance().showAd(activity, new BackPressListener(this));
        }
    }
}
