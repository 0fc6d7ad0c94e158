/*
 * Saves bitmaps as lossless PNG files in one folder on external storage. Other screens use folder
 * to list the saved work, and save to write new images into it.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a bitmap as a PNG into the app's folder, where the works gallery lists it. */
public final class FileSaver {
    public static File folder(Context context) {
        // The storage root and the seFolder string are joined by plain concatenation, with no
        // separator added between them.
        return new File(Environment.getExternalStorageDirectory().toString() + context.getString(R.string.seFolder));
    }

    public static File save(Context context, Bitmap bitmap, String name) throws IOException {
        File dir = folder(context);
        // mkdirs runs only when the folder is missing. If it returns false the save stops with an
        // IOException instead of writing into a folder that does not exist.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // An existing file with the same name is truncated and overwritten.
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality value of 100. If compress returns false, the IOException is
            // thrown inside the try block so the stream still closes.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Cannot write " + file);
            }
        }
        return file;
    }
}
