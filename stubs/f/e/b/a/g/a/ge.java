package f.e.b.a.g.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Stand-in for a Google Mobile Ads internal wrapper of the native-ad-loaded listener (obfuscated). */
public class ge {
    public ge(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    }
}
