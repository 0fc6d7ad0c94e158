/* Stand-in for the mobile ads SDK's binder call (e = run the call on the remote object). */
package j6;

import android.os.RemoteException;

public interface dp1 {
    void e(Object obj) throws RemoteException;
}
