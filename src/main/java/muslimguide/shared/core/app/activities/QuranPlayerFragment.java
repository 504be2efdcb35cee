/*
 * Handles taps on the main screen's navigation drawer. The lock-screen item flips the
 * enableLockScreen flag in the default preferences and has the activity rewrite the label,
 * returning before the drawer closes so the new state stays in view. The settings item opens
 * SettingFragment over the main screen, and the weather item starts WeatherActivity with the saved
 * city. Every path returns true, so the tapped item counts as handled.
 */
package muslimguide.shared.core.app.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.TextView;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.App;
import com.brarenex.muslimguide.app.activities.MainActivity;
import com.brarenex.muslimguide.app.activities.WeatherActivity;
import com.google.android.material.navigation.NavigationView;

import app.host.BaseFragment;
import app.host.SettingFragment;
import app.util.AppPrefs;

/**
 * The drawer's items: the lock-screen switch (its ON/OFF label stays in the open drawer),
 * the settings hub and the weather of the saved city.
 */
public class QuranPlayerFragment implements NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;
    public final TextView lockLabel;

    public QuranPlayerFragment(MainActivity activity, TextView lockLabel) {
        this.activity = activity;
        this.lockLabel = lockLabel;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_quick_assets) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.context);
            // The flag counts as true when it was never saved, so the first tap turns the lock
            // screen off. apply() updates the in-memory preferences at once, so a read made
            // straight after sees the new value.
            prefs.edit().putBoolean("enableLockScreen", !prefs.getBoolean("enableLockScreen", true)).apply();
            activity.setLockScreenLabel(lockLabel);
            return true;
        }
        if (id == R.id.nav_setting) {
            SettingFragment fragment = new SettingFragment();
            // A changed place or prayer setting refreshes the main pages.
            fragment.appCallback = activity.pagerAdapter;
            BaseFragment.addFragment(activity, fragment);
        } else if (id == R.id.nav_weather) {
            activity.startActivity(new Intent(activity, WeatherActivity.class).putExtra("City", AppPrefs.getCity()));
        }
        // Reached by the settings item, the weather item and any other id. The lock item has
        // already returned, so only it leaves the drawer open.
        activity.drawerLayout.closeDrawer(Gravity.START);
        return true;
    }
}
