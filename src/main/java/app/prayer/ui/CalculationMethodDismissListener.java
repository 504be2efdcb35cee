/*
 * After the calculation method dialog closes, rewrites the settings screen's method label from the
 * index saved in PrayerSettings.
 */
package app.prayer.ui;

import android.content.DialogInterface;

import app.prayer.calc.PrayerSettings;

public class CalculationMethodDismissListener implements DialogInterface.OnDismissListener {

    public final PrayerTimeSettingsFragment settingsFragment;

    public CalculationMethodDismissListener(PrayerTimeSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onDismiss(DialogInterface v) {
        // The stored method index is zero-based and used directly, unlike the juristic and
        // latitude values, which are shifted down by one.
        settingsFragment.calculationMethodText.setText(settingsFragment.calculationMethodOptions[PrayerSettings.getInstance().getCalculationMethodIndex()]);
    }

}
