package f.e.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for Google Mobile Ads' InterstitialAd (obfuscated): it never loads, a load reports failure. */
public class k_2 {
    private c_2 listener;

    public k_2(Context context) {
    }

    public void d(String adUnitId) {
    }

    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.s(new LoadAdError());
        });
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return false;
    }

    public void f() {
    }
}
