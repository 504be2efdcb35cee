/*
 * A click replaces the day fragment's date with a newly created HijriDate and then calls
 * updatePrayerTimes on that fragment. The stored activity and calendar fragment are not touched by
 * a click.
 */
package muslimguide.shared.core.app.activities;

import android.view.View;

import com.brarenex.muslimguide.app.activities.MainActivity;

import app.prayer.calc.HijriDate;
import app.prayer.ui.PrayerCalendarFragment;
import app.prayer.ui.PrayerDayFragment;

/**
 * Brings the prayer tab back to today after paging through other days.
 */
public class BackDayClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final PrayerDayFragment prayerDayFragment;
    public final PrayerCalendarFragment calendarFragment;

    public BackDayClickListener(MainActivity activity, PrayerDayFragment prayerDayFragment, PrayerCalendarFragment calendarFragment) {
        this.activity = activity;
        this.prayerDayFragment = prayerDayFragment;
        this.calendarFragment = calendarFragment;
    }

    @Override
    public void onClick(View view) {
        prayerDayFragment.date = new HijriDate();
        prayerDayFragment.updatePrayerTimes();
    }
}
