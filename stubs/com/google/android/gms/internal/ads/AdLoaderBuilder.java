package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for Google Mobile Ads' native ad-loader builder and the loader it builds: a load reports failure to the ad listener. */
public class AdLoaderBuilder {
    private AdListenerWrapper adListener;

    public void forUnifiedNativeAd(NativeAdLoadedListenerWrapper listener) throws RemoteException {
    }

    public void withAdListener(AdListenerWrapper listener) throws RemoteException {
        this.adListener = listener;
    }

    public void withNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
    }

    public AdLoaderBuilder build() throws RemoteException {
        return this;
    }

    public void loadAd(AdRequestData request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.listener.onAdFailedToLoad(new LoadAdError());
        });
    }
}
