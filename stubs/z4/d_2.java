/*
 * Stand-in for the mobile ads SDK's native ad loader and its builder, which can't run here.
 * Nothing is requested and no ad ever loads.
 */
package z4;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;

import ads.NativeAdListener;
import ads.NativeAdLoadedListener;

import j6.yt;

public final class d_2 {

    /** Loads nothing. */
    public void a(AdRequest request) {
    }

    public static final class a_2 {
        public final Options b = new Options();

        public a_2(Context context, String adUnitId) {
        }

        public a_2 b(NativeAdLoadedListener listener) {
            return this;
        }

        public a_2 c(NativeAdListener listener) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }

    /** The builder's options sink; the options are dropped. */
    public static final class Options {
        public void B1(yt options) throws RemoteException {
        }
    }
}
