package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import f.e.b.a.a.c_2;
import f.e.b.a.a.e_2;
import f.e.b.a.a.f_2;

/** Stand-in for Google Mobile Ads' AdView: no ad ever loads, the banner stays empty and a load reports failure. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private c_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 size) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.s(new LoadAdError());
        });
    }
}
