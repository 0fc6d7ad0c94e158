/*
 * Passed to the permission library's multi-permission request. When every permission is granted,
 * it calls the home screen's startAction; if any is denied, nothing happens.
 */
package app.listener;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.MainActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/** Camera permissions (API 33 set): once all are granted, the home screen runs its action. */
public class PermissionListenerApi33 implements MultiplePermissionsListener {
    public final MainActivity activity;

    public PermissionListenerApi33(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            activity.startAction();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Goes straight on to the system prompt without showing any rationale.
        token.continuePermissionRequest();
    }
}
