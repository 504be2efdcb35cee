package muslimguide.shared.core.app.activities;

import com.brarenex.muslimguide.app.App;
import com.brarenex.muslimguide.app.activities.MainActivity;
import com.brarenex.muslimguide.app.fragments.TodayFragment;

import app.prayer.ui.PrayerDayFragment;
import app.ui.map.MapFragment;

/**
 * Refreshes the prayer, today and qibla pages after the place or the prayer settings changed.
 */
public class MainPagerAdapter implements App.AppCallback {

    public final MainActivity activity;
    public final PrayerDayFragment prayerDayFragment;
    public final TodayFragment todayFragment;
    public final MapFragment mapFragment;

    public MainPagerAdapter(MainActivity activity, PrayerDayFragment prayerDayFragment, TodayFragment todayFragment, MapFragment mapFragment) {
        this.activity = activity;
        this.prayerDayFragment = prayerDayFragment;
        this.todayFragment = todayFragment;
        this.mapFragment = mapFragment;
    }

    @Override
    public void onResult(Object result) {
        // A page whose view is not made yet reads the new values when it is.
        if (prayerDayFragment.view != null) {
            prayerDayFragment.updatePrayerTimes();
        }
        if (todayFragment.view != null) {
            todayFragment.getTime();
        }
        if (mapFragment.view != null) {
            mapFragment.updateQiblaDirection();
        }
    }
}
