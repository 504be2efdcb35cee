/*
 * After the juristic dialog closes, rewrites the juristic label from the value stored under the
 * "Juristic" key.
 */
package app.prayer.ui;

import android.content.DialogInterface;

import app.prayer.calc.PrayerSettings;

public class JuristicDismissListener implements DialogInterface.OnDismissListener {

    public final PrayerTimeSettingsFragment settingsFragment;

    public JuristicDismissListener(PrayerTimeSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onDismiss(DialogInterface v) {
        // Stored values are one-based: the default 2 selects juristicOptions[1], and a stored 1
        // selects juristicOptions[0].
        settingsFragment.juristicText.setText(settingsFragment.juristicOptions[PrayerSettings.getInstance().prefs.getInt("Juristic", 2) - 1]);
    }

}
