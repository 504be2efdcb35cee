/*
 * Handles the location dialog's city button by closing the splash loading dialog and opening a
 * CityDialog whose dismissal is reported back through the same splash callback.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import com.brarenex.muslimguide.app.activities.SplashActivity;

import app.splash.CityDialogDismissListener;

public class CityButtonListener implements View.OnClickListener {

    public final LocationDialog host;

    public CityButtonListener(LocationDialog locationDialog) {
        this.host = locationDialog;
    }

    // Switches from automatic location to manual city selection
    @Override
    public final void onClick(View view) {
        SplashActivity.LocationDialogCallback callback = (SplashActivity.LocationDialogCallback) this.host.callback;
        callback.activity.loadingDialog.dismiss();
        Dialog dialog = callback.activity.cityDialog;
        // A new city dialog is made only when none exists or the old one is hidden, so repeated
        // taps do not stack dialogs.
        if (dialog == null || !dialog.isShowing()) {
            callback.activity.cityDialog = new CityDialog(callback.activity);
            callback.activity.cityDialog.setOnDismissListener(new CityDialogDismissListener(callback));
            callback.activity.cityDialog.show();
        }
        // Clearing the callback means a location result that arrives later no longer dismisses the
        // loading dialog or calls onLocationReady.
        this.host.callback = null;
    }

}
