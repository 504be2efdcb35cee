/*
 * Overrides only the load-failure callback of the ads AdListener and writes one debug line under
 * the tag "Native Ad"; the error details are not logged.
 */
package muslimguide.shared.core.app.activities;

import android.util.Log;

import com.brarenex.muslimguide.app.activities.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;


/**
 * Logs a failed exit-dialog ad; the dialog then shows without one.
 */
public class AdFailureListener extends AdListener {

    public final MainActivity activity;

    public AdFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d("Native Ad", "onAdFailedToLoad");
    }
}
