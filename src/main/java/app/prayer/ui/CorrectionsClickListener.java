/*
 * Opens the manual correction dialog from the settings screen and attaches a dismiss listener that
 * redraws the correction values once it closes.
 */
package app.prayer.ui;

import android.view.View;

import app.prayer.dialog.ManualCorrectionDialog;

public class CorrectionsClickListener implements View.OnClickListener {
    public final PrayerTimeSettingsFragment settingsFragment;

    public CorrectionsClickListener(PrayerTimeSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View v) {
        // A new dialog is built only when none exists or the last one has closed, so quick
        // repeated taps do not open a second one.
        if (settingsFragment.correctionsDialog == null || !settingsFragment.correctionsDialog.isShowing()) {
            settingsFragment.correctionsDialog = new ManualCorrectionDialog(settingsFragment.activity, new CorrectionsDismissListener(settingsFragment));
            settingsFragment.correctionsDialog.show();
        }
    }

}
