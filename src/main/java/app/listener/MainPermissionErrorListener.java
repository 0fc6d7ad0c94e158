/*
 * Reports a Dexter permission-request error with a short toast. The toast is built from the
 * application context rather than the activity itself.
 */
package app.listener;

import android.content.Context;
import android.widget.Toast;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.MainActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class MainPermissionErrorListener implements PermissionRequestErrorListener {
    public final MainActivity activity;

    public MainPermissionErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(DexterError dexterError) {
        Context context = this.activity;
        Toast.makeText(context.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
