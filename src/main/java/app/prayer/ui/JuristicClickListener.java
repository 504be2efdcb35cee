/*
 * Opens the juristic method dialog from the settings screen and attaches a dismiss listener that
 * updates the juristic label when it closes.
 */
package app.prayer.ui;

import android.view.View;

import app.prayer.dialog.JuristicDialog;

public class JuristicClickListener implements View.OnClickListener {
    public final PrayerTimeSettingsFragment settingsFragment;

    public JuristicClickListener(PrayerTimeSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View v) {
        // Builds a fresh dialog only when none exists or the previous one is no longer showing, so
        // extra taps are ignored.
        if (settingsFragment.juristicDialog == null || !settingsFragment.juristicDialog.isShowing()) {
            settingsFragment.juristicDialog = new JuristicDialog(settingsFragment.activity, new JuristicDismissListener(settingsFragment));
            settingsFragment.juristicDialog.show();
        }
    }

}
