/*
 * Opens the tone screen for the Dhuhr prayer when its settings row is tapped, by passing "Dhuhr"
 * to showPrayerTimes.
 */
package app.prayer.ui;

import android.view.View;

public class DhuhrClickListener implements View.OnClickListener {
    public final PrayerTimeSettingsFragment settingsFragment;

    public DhuhrClickListener(PrayerTimeSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View v) {
        settingsFragment.showPrayerTimes("Dhuhr");
    }


}
