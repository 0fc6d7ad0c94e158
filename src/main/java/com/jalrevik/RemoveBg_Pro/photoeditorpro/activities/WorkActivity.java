/*
 * Gallery of saved works. loadWorks scans the app's folder on external storage for PNG and JPEG
 * files, newest first, and asks the media scanner to index the folder. The list feeds a
 * three-column grid, and updateEmptyState swaps in the "not found" view when the list is empty.
 * Tapping an item opens PreviewActivity for a result; an OK result reloads the list and rebuilds
 * the adapter, and onResume refreshes in place whenever the file count has changed.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;

import ads.AdHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.adapter.WorkGalleryAdapter;

import app.listener.WorkListener;

import app.listener.CameraPermissionActivity;

public class WorkActivity extends CameraPermissionActivity {
    public WorkGalleryAdapter worksAdapter = null;
    public ArrayList<File> works;
    public RecyclerView worksView;


    public final ArrayList<File> loadWorks() {
        ArrayList<File> files = new ArrayList<>();
        // The folder path is the external storage root followed by the seFolder string resource.
        File folder = new File(Environment.getExternalStorageDirectory().toString() + getString(R.string.seFolder));
        File[] listFiles = folder.listFiles();
        // listFiles returns null when the folder does not exist or cannot be read, which leaves
        // the list empty.
        if (listFiles != null) {
            for (File entry : listFiles) {
                // The check is on the end of the file Uri and is case-sensitive, so "photo.PNG" is
                // skipped.
                if (Uri.fromFile(entry).toString().endsWith(".png") || Uri.fromFile(entry).toString().endsWith(".jpg") || Uri.fromFile(entry).toString().endsWith(".jpeg")) {
                    files.add(entry);
                }
            }
        }
        Collections.sort(files, new FileDateComparator());
        // Sent on every load, including each onResume, so the folder is rescanned each time.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(folder)));
        return files;
    }

    public final void updateEmptyState() {
        if (works.size() > 0) {
            worksView.setVisibility(View.VISIBLE);
            findViewById(R.id.relDataNotFound).setVisibility(View.GONE);
            return;
        }
        worksView.setVisibility(View.GONE);
        findViewById(R.id.relDataNotFound).setVisibility(View.VISIBLE);
    }

    public final void setupAdapter() {
        // A new adapter is built each time, so callers must have already assigned the current list
        // to works.
        worksAdapter = new WorkGalleryAdapter(this, works, new WorkListener() {
            @Override
            public void onItemWorkSelected(String path) {
                Intent intent = new Intent(WorkActivity.this, PreviewActivity.class);
                intent.putExtra("uriImage", path);
                // Request code 1 is the one onActivityResult checks before reloading.
                startActivityForResult(intent, 1);
            }
        });
        worksView.setAdapter(worksAdapter);
        updateEmptyState();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            works = loadWorks();
            setupAdapter();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Only continue when running under the expected package name
        if (expectedPackage.equals(getPackageName())) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_works);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                findViewById(R.id.vStatus).setVisibility(View.VISIBLE);
            }
            AdHelper.getInstance().init(this);
            findViewById(R.id.image_view_exit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            findViewById(R.id.relDataNotFound).setVisibility(View.GONE);
            worksView = findViewById(R.id.rvWorks);
            // Three columns; the first loadWorks call runs here, before onResume loads again.
            worksView.setLayoutManager(new GridLayoutManager(this, 3));
            works = loadWorks();
            setupAdapter();
            return;
        }
        finish();
    }

    @Override
    public final void onResume() {
        ArrayList<File> galleryImagesList = loadWorks();
        // Only the file count is compared: a file replaced by another keeps the count and leaves
        // the grid unchanged until the next reload.
        if (works.size() != galleryImagesList.size()) {
            // The adapter keeps this same list, so it is refilled in place rather than replaced.
            works.clear();
            works.addAll(galleryImagesList);
            worksAdapter.refresh();
            updateEmptyState();
        }
        super.onResume();
    }
}
