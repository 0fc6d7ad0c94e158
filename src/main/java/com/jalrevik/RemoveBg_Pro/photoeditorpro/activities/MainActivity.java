package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.utils.SharedBitmaps;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import ads.AdHelper;
import app.adapter.HomeMenuAdapter;
import app.listener.AppUpdateCallback;
import app.listener.CameraPermissionActivity;
import app.listener.MenuActionClickListener;
import app.listener.ReviewFlowListener;

/**
 * Home screen: the menu (remove background, object cutout, camera, works), the settings button and
 * the review and update checks. actionType is the chosen menu action: 1 remove background,
 * 2 camera, 3 object cutout, 4 works; it is also the request code of the photo it asks for.
 */
public class MainActivity extends CameraPermissionActivity implements HomeMenuAdapter.HomeClickListener {
    public static final String[] PERMISSIONS_API_33 = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
    public static final String[] PERMISSIONS_LEGACY = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public int actionType;
    /** The interstitial shown before the works screen; null while none is loaded. */
    public AdHelper.InterstitialAd interstitialAd;
    public e8.b_2 appUpdateManager;
    /** Where the camera writes the photo it takes. */
    public File cameraFile;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Only continue when running under the expected package name
        if (!expectedPackage.equals(getPackageName())) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdHelper.getInstance().init(this);

        RecyclerView menu = findViewById(R.id.recyclerViewHome);
        menu.setLayoutManager(new LinearLayoutManager(this));
        menu.setAdapter(new HomeMenuAdapter(this));
        findViewById(R.id.imageViewSetting).setOnClickListener(new MenuActionClickListener(this, 0));

        m8.e_2 reviewManager = new m8.e_2(new m8.h_2(getApplicationContext()));
        reviewManager.b().a(new ReviewFlowListener(this, reviewManager));
        appUpdateManager = new e8.b_2(getApplicationContext());
        appUpdateManager.b().b(p8.e_2.a, new AppUpdateCallback(this));
    }

    /** Asks for the photo of the chosen action: from the camera (2) or else from the gallery. */
    public final void startAction() {
        if (actionType == 2) {
            cameraFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "camera_" + System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, actionType);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, actionType);
        }
    }

    /** The picked or taken photo goes to the eraser (object cutout) or to background removal. */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || requestCode < 1 || requestCode > 3) {
            return;
        }
        Uri uri = requestCode == 2 ? Uri.fromFile(cameraFile) : data == null ? null : data.getData();
        Bitmap bitmap = null;
        if (uri != null) {
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            Toast.makeText(this, getString(R.string.Something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        SharedBitmaps.photo = bitmap;
        Intent intent;
        if (requestCode == 3) {
            intent = new Intent(this, EraserBgActivity.class);
            intent.putExtra("openFrom", "openObject");
        } else {
            intent = new Intent(this, RemoveBgActivity.class);
            intent.putExtra("openFrom", "openBg");
        }
        startActivity(intent);
    }
}
