/*
 * Reads and writes the prayer-time settings in a private SharedPreferences file named after this
 * class, through one instance tied to App.instance. Getters return the stored value or a fixed
 * default. Setters go through putInt, which commits each value at once. Many methods only forward
 * to another getter or setter under a second name. Per-prayer keys are built by appending a suffix
 * to the prayer name, for example "Fajr" gives "Fajr_tone" and "Fajr_reminder".
 */
package app.prayer.calc;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarenex.muslimguide.app.App;

import java.util.HashMap;

/**
 * The stored prayer settings: calculation rules, corrections in minutes, and per prayer
 * ("Fajr", ..., "Isha'a") its tone index and reminder minutes.
 */
public class PrayerSettings {
    private static PrayerSettings instance;
    public final Context context;
    public SharedPreferences prefs;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PrayerSettings(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PrayerSettings.class.getSimpleName(), Context.MODE_PRIVATE);
        // prefs and preferences point to the same SharedPreferences object.
        preferences = prefs;
        editor = prefs.edit();
    }

    public static PrayerSettings getInstance() {
        // The instance is rebuilt when none exists yet or when it was made with a context other
        // than the current App.instance.
        if (instance == null || instance.context != App.instance) {
            instance = new PrayerSettings(App.instance);
        }
        return instance;
    }

    public HashMap<String, Integer> getSettingsMap() {
        // A new map is built on each call. A key with no stored value gets its default: Juristic
        // 2, CalculationMethod 3, LatitudeAdjustment 2.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("Juristic", prefs.getInt("Juristic", 2));
        map.put("CalculationMethod", prefs.getInt("CalculationMethod", 3));
        map.put("LatitudeAdjustment", prefs.getInt("LatitudeAdjustment", 2));
        return map;
    }

    public int getCalculationMethodIndex() {
        return prefs.getInt("CalculationMethodIndex", 0);
    }

    private void putInt(String key, int value) {
        editor.putInt(key, value);
        // commit writes synchronously, so a value read right after a setter already sees the
        // change.
        editor.commit();
    }

    public void setJuristicMethod(int juristic) {
        putInt("Juristic", juristic);
    }

    public void setStep(int juristic) {
        setJuristicMethod(juristic);
    }

    public void setCalculationMethod(int method) {
        putInt("CalculationMethod", method);
    }

    public void setCount(int method) {
        setCalculationMethod(method);
    }

    public void setLatitudeAdjustment(int adjustment) {
        putInt("LatitudeAdjustment", adjustment);
    }

    public void setLevel(int adjustment) {
        setLatitudeAdjustment(adjustment);
    }

    public boolean isAutoSettings() {
        return prefs.getBoolean("auto_settings", true);
    }

    public boolean isAutoCalculation() {
        return isAutoSettings();
    }

    public boolean isDaylightSaving() {
        return prefs.getBoolean("DaylightSaving", false);
    }

    public boolean isDstEnabled() {
        return isDaylightSaving();
    }

    public int getFajrCorrection() {
        return prefs.getInt("corrections_fajr", 0);
    }

    public int getFajrOffset() {
        return getFajrCorrection();
    }

    public int getSunriseCorrection() {
        // Each correction key is read exactly as spelled here, so renaming a key would stop stored
        // minutes from being found.
        return prefs.getInt("corrections_sunrize", 0);
    }

    public int getSunriseOffset() {
        return getSunriseCorrection();
    }

    public int getZuhrCorrection() {
        return prefs.getInt("corrections_zuhr", 0);
    }

    public int getDuharCorrection() {
        return getZuhrCorrection();
    }

    public int getDhuhrOffset() {
        return getZuhrCorrection();
    }

    public int getAsrCorrection() {
        return prefs.getInt("corrections_asar", 0);
    }

    public int getAsarCorrection() {
        return getAsrCorrection();
    }

    public int getAsrOffset() {
        return getAsrCorrection();
    }

    public int getMaghribCorrection() {
        return prefs.getInt("corrections_maghrib", 0);
    }

    public int getMaghribOffset() {
        return getMaghribCorrection();
    }

    public int getIshaCorrection() {
        return prefs.getInt("corrections_isha", 0);
    }

    public int getEshaCorrection() {
        return getIshaCorrection();
    }

    public int getIshaOffset() {
        return getIshaCorrection();
    }

    /**
     * 0 none, 1 mute, 2 the system sound, 3 and above a raw tone of ToneRepository.
     */
    public int getToneIndex(String prayerName) {
        // A prayer with no stored tone gets 2.
        return prefs.getInt(prayerName + "_tone", 2);
    }

    public int getPrayerSound(String prayerName) {
        return getToneIndex(prayerName);
    }

    public int getAlarmType(String prayerName) {
        return getToneIndex(prayerName);
    }

    public int getReminderMinutes(String prayerName) {
        // Minutes default to 0 when nothing is stored for the prayer.
        return prefs.getInt(prayerName + "_reminder", 0);
    }

    public int getReminderOffset(String prayerName) {
        return getReminderMinutes(prayerName);
    }

    public void setReminderMinutes(String prayerName, int minutes) {
        putInt(prayerName + "_reminder", minutes);
    }
}
