package muslimguide.shared.core.app.activities;

import com.brarenex.muslimguide.app.activities.MainActivity;

import f.e.b.a.a.z.b;

/**
 * Keeps the loaded native ad for the exit dialog.
 */
public class NativeAdLoadedListener implements b.c_2 {

    public final MainActivity activity;

    public NativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b ad) {
        activity.nativeAd = ad;
    }
}
