/*
 * Redraws the six manual correction values on the settings screen each time the correction dialog
 * is dismissed, whether or not anything changed.
 */
package app.prayer.ui;

import android.content.DialogInterface;

public class CorrectionsDismissListener implements DialogInterface.OnDismissListener {
    public final PrayerTimeSettingsFragment settingsFragment;

    public CorrectionsDismissListener(PrayerTimeSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onDismiss(DialogInterface v) {
        settingsFragment.updateCorrectionsText();
    }


}
