/*
 * Loads the image file named by the "path" extra into the preview and wires three buttons: back,
 * share through the system chooser, and delete behind a yes/no dialog. The file is kept in a
 * field, so the share and delete handlers, which run later, act on the same file that was loaded.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;

import java.io.File;

import ads.AdHelper;
import app.listener.CancelDialogClickListener;
import app.listener.DeleteFileClickListener;
import base.BaseActivity;

/** Shows the image just saved (extra "path"), shares it or deletes it. */
public class ShareActivity extends BaseActivity {
    /**
     * Set once in onCreate and read later by the share and delete handlers; it stays null until
     * onCreate has run.
     */
    public File file;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        AdHelper.getInstance().init(this);
        // A missing extra gives a null path, and new File(null) throws here before any button is
        // wired.
        file = new File(getIntent().getStringExtra("path"));
        Glide.with(this).load(Uri.fromFile(file)).into((ImageView) findViewById(R.id.imageViewPreview));
        findViewById(R.id.imageViewBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.imageViewShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                startActivity(Intent.createChooser(intent, getString(R.string.works_share_via)));
            }
        });
        findViewById(R.id.imageViewDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap, with the UploadDialog style and no title
                // bar. Yes goes to DeleteFileClickListener, which is given the activity, the file
                // and the dialog. No hands the dialog to CancelDialogClickListener.
                Dialog dialog = new Dialog(ShareActivity.this, R.style.UploadDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_delete_preveiw);
                dialog.findViewById(R.id.textViewYes).setOnClickListener(new DeleteFileClickListener(ShareActivity.this, file, dialog));
                dialog.findViewById(R.id.textViewNo).setOnClickListener(new CancelDialogClickListener(dialog));
                dialog.show();
            }
        });
    }
}
