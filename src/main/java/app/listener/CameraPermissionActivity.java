/*
 * Screens extend it to get one permission hook: every permission result, whatever its request
 * code, becomes one boolean passed to onCameraPermissionResult, which does nothing unless it is
 * overridden.
 */
package app.listener;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

/** Base screen: the app's own package name that the screens check, and the permission result hook. */
public class CameraPermissionActivity extends AppCompatActivity {
    public final String expectedPackage = "com.jalrevik.RemoveBg_Pro.photoeditorpro";
    public final String expectedPackageName = expectedPackage;
    public final String authority = expectedPackage;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission counts, and an empty result, as from a cancelled request,
        // reads as denied.
        onCameraPermissionResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    public void onCameraPermissionResult(boolean granted) {
    }
}
