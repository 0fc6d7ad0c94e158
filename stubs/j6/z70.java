/* Stand-in for a mobile ads SDK remote object (i = its one call; no ad service runs here). */
package j6;

import android.os.RemoteException;

public interface z70 {
    void i() throws RemoteException;
}
