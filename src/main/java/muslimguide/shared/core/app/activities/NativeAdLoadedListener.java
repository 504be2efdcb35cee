/*
 * Each loaded ad is written to the activity's nativeAd field and replaces any ad stored before, so
 * the activity holds the latest one.
 */
package muslimguide.shared.core.app.activities;

import com.brarenex.muslimguide.app.activities.MainActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;


/**
 * Keeps the loaded native ad for the exit dialog.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final MainActivity activity;

    public NativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        activity.nativeAd = ad;
    }
}
