/*
 * Opens the latitude adjustment dialog from the settings screen and attaches a dismiss listener
 * that updates the latitude label when it closes.
 */
package app.prayer.ui;

import android.view.View;

import app.prayer.dialog.LatitudeDialog;

public class LatitudeClickListener implements View.OnClickListener {

    public final PrayerTimeSettingsFragment settingsFragment;

    public LatitudeClickListener(PrayerTimeSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View v) {
        // Builds a fresh dialog only when none exists or the previous one is no longer showing, so
        // extra taps are ignored.
        if (settingsFragment.latitudeDialog == null || !settingsFragment.latitudeDialog.isShowing()) {
            settingsFragment.latitudeDialog = new LatitudeDialog(settingsFragment.activity, new LatitudeDismissListener(settingsFragment));
            settingsFragment.latitudeDialog.show();
        }
    }

}
