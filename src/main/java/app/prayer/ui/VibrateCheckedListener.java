/*
 * Saves the vibration switch state under the "Vibrate" key each time it changes; the settings
 * fragment passed in is not kept.
 */
package app.prayer.ui;

import android.widget.CompoundButton;

import app.prayer.calc.PrayerSettings;

public class VibrateCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public VibrateCheckedListener(PrayerTimeSettingsFragment settingsFragment) {
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PrayerSettings prefs = PrayerSettings.getInstance();
        prefs.editor.putBoolean("Vibrate", isChecked);
        prefs.editor.commit();
    }
}
