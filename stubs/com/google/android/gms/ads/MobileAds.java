package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;

import f.e.b.a.a.w.c_2;

/** Stand-in for Google Mobile Ads' MobileAds: initialize tells the listener on the main thread. */
public class MobileAds {
    public static void initialize(Context context, c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new InitializationStatus() {
        }));
    }
}
