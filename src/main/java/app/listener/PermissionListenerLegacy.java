/*
 * Adds nothing to its parent; the separate type only names which permission set the request used.
 */
package app.listener;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.MainActivity;

/** Camera permissions (legacy storage set, before API 33): the same answer as the API 33 set. */
public final class PermissionListenerLegacy extends PermissionListenerApi33 {
    public PermissionListenerLegacy(MainActivity activity) {
        super(activity);
    }
}
