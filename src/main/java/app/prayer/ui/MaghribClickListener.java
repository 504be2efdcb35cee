/*
 * Opens the tone screen for the Maghrib prayer when its settings row is tapped, by passing
 * "Maghrib" to showPrayerTimes.
 */
package app.prayer.ui;

import android.view.View;

public class MaghribClickListener implements View.OnClickListener {

    public final PrayerTimeSettingsFragment settingsFragment;

    public MaghribClickListener(PrayerTimeSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View v) {
        settingsFragment.showPrayerTimes("Maghrib");
    }

}
