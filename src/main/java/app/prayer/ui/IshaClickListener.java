/*
 * Opens the tone screen for the Isha prayer when its settings row is tapped, passing the name
 * spelled "Isha'a".
 */
package app.prayer.ui;

import android.view.View;

public class IshaClickListener implements View.OnClickListener {

    public final PrayerTimeSettingsFragment settingsFragment;

    public IshaClickListener(PrayerTimeSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View v) {
        settingsFragment.showPrayerTimes("Isha'a");
    }

}
