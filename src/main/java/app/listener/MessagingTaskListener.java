/*
 * Acts as either a FirebaseMessaging task listener or a Dexter permission error listener, and each
 * method casts target to its own type. c calls g(0L) on the result only when messaging.g.b() is
 * true, taskResult.h.a() is non-null and the flag g is false.
 */
package app.listener;

import android.content.Context;
import android.widget.Toast;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import y6.f_2;

public final class MessagingTaskListener implements PermissionRequestErrorListener, f_2 {
    public final Object target;

    public MessagingTaskListener(Object target) {
        this.target = target;
    }

    @Override
    public void c(Object result) {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        aa.o0_2 taskResult = (aa.o0_2) result;
        if (messaging.g.b() && taskResult.h.a() != null) {
            boolean running;
            // The flag is read under the result's monitor, but g(0L) is called after the lock is
            // released.
            synchronized (taskResult) {
                running = taskResult.g;
            }
            if (!running) {
                taskResult.g(0L);
            }
        }
    }

    @Override
    public void onError(DexterError dexterError) {
        Context context = (MainActivity) target;
        Toast.makeText(context.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
