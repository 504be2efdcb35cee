/*
 * After the latitude dialog closes, rewrites the latitude label from the value stored under
 * "LatitudeAdjustment".
 */
package app.prayer.ui;

import android.content.DialogInterface;

import app.prayer.calc.PrayerSettings;

public class LatitudeDismissListener implements DialogInterface.OnDismissListener {

    public final PrayerTimeSettingsFragment settingsFragment;

    public LatitudeDismissListener(PrayerTimeSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onDismiss(DialogInterface v) {
        // Stored values are one-based: the default 2 shows latitudeAdjustmentOptions[1], and a
        // stored 1 shows latitudeAdjustmentOptions[0].
        settingsFragment.latitudeText.setText(settingsFragment.latitudeAdjustmentOptions[PrayerSettings.getInstance().prefs.getInt("LatitudeAdjustment", 2) - 1]);
    }

}
