/*
 * getInstance lazily creates one shared instance. Each setter opens the private preferences file
 * named after the class's simple name through App.instance, so App.onCreate must already have run.
 * It then writes one key ("33", "speak" or "total") with apply, which saves in the background
 * without blocking.
 */
package app.tasbih.prefs;

import android.content.Context;

import com.brarenex.muslimguide.app.App;

/**
 * Saves the tasbih state in the preferences file named after this class, where TasbihFragment
 * reads it back.
 */
public class TasbihPrefs {

    public static TasbihPrefs instance;

    public static TasbihPrefs getInstance() {
        if (instance == null) {
            instance = new TasbihPrefs();
        }
        return instance;
    }

    public void set33Mode(boolean is33Mode) {
        App.instance.getSharedPreferences(TasbihPrefs.class.getSimpleName(), Context.MODE_PRIVATE).edit().putBoolean("33", is33Mode).apply();
    }

    public void setSpeakMode(int mode) {
        App.instance.getSharedPreferences(TasbihPrefs.class.getSimpleName(), Context.MODE_PRIVATE).edit().putInt("speak", mode).apply();
    }

    public void setTotal(int total) {
        App.instance.getSharedPreferences(TasbihPrefs.class.getSimpleName(), Context.MODE_PRIVATE).edit().putInt("total", total).apply();
    }
}
