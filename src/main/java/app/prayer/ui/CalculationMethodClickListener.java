/*
 * Opens the calculation method dialog from the settings screen and attaches a dismiss listener
 * that refreshes the shown method once the dialog closes.
 */
package app.prayer.ui;

import android.view.View;

import app.prayer.dialog.MethodDialog;

public class CalculationMethodClickListener implements View.OnClickListener {

    public final PrayerTimeSettingsFragment settingsFragment;

    public CalculationMethodClickListener(PrayerTimeSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View v) {
        // A new dialog is built only when none exists or the last one has closed, so repeated taps
        // never stack two dialogs.
        if (settingsFragment.calculationDialog == null || !settingsFragment.calculationDialog.isShowing()) {
            settingsFragment.calculationDialog = new MethodDialog(settingsFragment.activity, new CalculationMethodDismissListener(settingsFragment));
            settingsFragment.calculationDialog.show();
        }
    }

}
