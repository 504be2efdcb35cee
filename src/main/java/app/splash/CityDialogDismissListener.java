package app.splash;

import android.content.DialogInterface;

import com.brarenex.muslimguide.app.activities.SplashActivity;

/**
 * The city dialog is dismissed only after a city was saved, so the splash goes on.
 */
public class CityDialogDismissListener implements DialogInterface.OnDismissListener {

    public final SplashActivity.LocationDialogCallback callback;

    public CityDialogDismissListener(SplashActivity.LocationDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.activity.onLocationReady();
    }
}
