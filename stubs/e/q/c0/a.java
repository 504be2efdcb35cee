package e.q.c0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;

import f.e.b.a.a.w.c_2;

/** Stand-in for Google Mobile Ads' MobileAds.initialize (m, obfuscated): the listener is told on the main thread. */
public class a {
    public static void m(Context context, c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new InitializationStatus() {
        }));
    }
}
