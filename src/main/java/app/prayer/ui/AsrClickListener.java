/*
 * Opens the tone screen for the Asr prayer when its settings row is tapped, by passing "Asr" to
 * showPrayerTimes.
 */
package app.prayer.ui;

import android.view.View;

public class AsrClickListener implements View.OnClickListener {
    public final PrayerTimeSettingsFragment settingsFragment;

    public AsrClickListener(PrayerTimeSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View v) {
        settingsFragment.showPrayerTimes("Asr");
    }

}
