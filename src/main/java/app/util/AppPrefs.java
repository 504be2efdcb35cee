/*
 * Static helpers over one private SharedPreferences file named after this class and opened through
 * App.instance. Coordinates and the time zone are stored as strings, so the coordinate getters
 * parse them back.
 */
package app.util;

import android.content.Context;

import com.brarenex.muslimguide.app.App;

public class AppPrefs {

    /**
     * With nothing stored, the default "0" parses to 0.0; the longitude getter works the same way.
     */
    public static double getLatitude() {
        return Double.parseDouble(App.instance.getSharedPreferences(AppPrefs.class.getSimpleName(), Context.MODE_PRIVATE).getString("lat", "0"));
    }

    public static double getLongitude() {
        return Double.parseDouble(App.instance.getSharedPreferences(AppPrefs.class.getSimpleName(), Context.MODE_PRIVATE).getString("lon", "0"));
    }

    /**
     * Auto update counts as on unless false has been stored.
     */
    public static boolean isAutoUpdate() {
        return App.instance.getSharedPreferences(AppPrefs.class.getSimpleName(), Context.MODE_PRIVATE).getBoolean("auto_update", true);
    }

    public static String getCity() {
        return App.instance.getSharedPreferences(AppPrefs.class.getSimpleName(), Context.MODE_PRIVATE).getString("city", "Hanoi");
    }

    /**
     * Both coordinates go into one edit, so they are applied together; apply() writes to disk in
     * the background while getters see the new values at once.
     */
    public static void saveLocation(double latitude, double longitude) {
        App.instance.getSharedPreferences(AppPrefs.class.getSimpleName(), Context.MODE_PRIVATE).edit().putString("lat", String.valueOf(latitude)).putString("lon", String.valueOf(longitude)).
                apply();
    }

    public static void saveCity(String city) {
        App.instance.getSharedPreferences(AppPrefs.class.getSimpleName(), Context.MODE_PRIVATE).edit().putString("city", city).apply();
    }

    public static void saveTimeZone(String timeZone) {
        App.instance.getSharedPreferences(AppPrefs.class.getSimpleName(), Context.MODE_PRIVATE).edit().putString("timeZone", timeZone).apply();
    }

}
