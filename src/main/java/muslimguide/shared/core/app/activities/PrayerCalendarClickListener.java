package muslimguide.shared.core.app.activities;

import android.view.View;

import com.brarenex.muslimguide.app.activities.MainActivity;

import app.host.BaseFragment;
import app.prayer.ui.PrayerCalendarFragment;

/**
 * Opens the prayer times of the whole month over the main screen.
 */
public class PrayerCalendarClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public PrayerCalendarClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BaseFragment.addFragment(activity, new PrayerCalendarFragment());
    }
}
