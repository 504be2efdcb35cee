package f.e.b.a.g.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for Google Mobile Ads' native ad-loader builder and the loader it builds (obfuscated): a load reports failure to the ad listener. */
public class jl2 {
    private rj2 adListener;

    public void G5(ge listener) throws RemoteException {
    }

    public void E0(rj2 listener) throws RemoteException {
        this.adListener = listener;
    }

    public void F3(y2 options) throws RemoteException {
    }

    public jl2 z4() throws RemoteException {
        return this;
    }

    public void f1(gn2 request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.a.onAdFailedToLoad(new LoadAdError());
        });
    }
}
