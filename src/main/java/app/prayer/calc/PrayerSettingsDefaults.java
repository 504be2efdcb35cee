package app.prayer.calc;

import android.content.Context;

import app.prayer.model2.CalcSettings;

/**
 * The calculation settings used while auto settings are on, and restored when they are turned
 * off: juristic 1, the method at list position 0 (key 3) and the default minute offsets.
 */
public class PrayerSettingsDefaults {

    public CalcSettings getCalcSettings(Context context) {
        return new CalcSettings();
    }

    public CalcSettings getDefaults(Context context) {
        return getCalcSettings(context);
    }
}
