/* Stand-in for Firebase Messaging, which can't run here: g = its auto-init setting (off). */
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public final AutoInit g = new AutoInit();

    public static class AutoInit {
        /** Whether auto-init is enabled. */
        public boolean b() {
            // Always false here, whatever the manifest or a runtime call sets; Firebase reports
            // auto-init on unless something turns it off.
            return false;
        }
    }
}
