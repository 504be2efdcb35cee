/*
 * Moves the day screen's shared date forward one day, then rebuilds its date labels, prayer list
 * and sun view.
 */
package app.prayer.ui;

import android.view.View;

public class NextDayClickListener implements View.OnClickListener {
    public final PrayerDayFragment dayFragment;

    public NextDayClickListener(PrayerDayFragment dayFragment) {
        this.dayFragment = dayFragment;
    }

    @Override
    public final void onClick(View v) {
        dayFragment.date.nextDay();
        dayFragment.updatePrayerTimes();
    }


}
