package f.e.b.a.a.z;

/** Stand-in for Google Mobile Ads' UnifiedNativeAd (obfuscated); none is ever loaded. */
public class b {
    public void a() {
    }

    /** Stand-in for UnifiedNativeAd.OnUnifiedNativeAdLoadedListener (obfuscated). */
    public interface c_2 {
        void a(b ad);
    }
}
