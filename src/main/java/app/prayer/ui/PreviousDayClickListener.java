/*
 * Moves the day screen back one day by subtracting one from its Julian day, refreshes the date
 * fields for the current calendar type, then rebuilds the screen.
 */
package app.prayer.ui;

import android.view.View;

import app.prayer.calc.HijriDate;

public class PreviousDayClickListener implements View.OnClickListener {
    public final PrayerDayFragment dayFragment;

    public PreviousDayClickListener(PrayerDayFragment dayFragment) {
        this.dayFragment = dayFragment;
    }

    @Override
    public final void onClick(View v) {
        dayFragment.date.julianDay -= 1.0D;
        // Only HIGRI and GREGORIAN are handled here; with any other type the fields stay as they
        // were, and updatePrayerTimes recomputes them in either case.
        if (dayFragment.date.calendarType == HijriDate.CalendarType.HIGRI) {
            dayFragment.date.computeHijri();
        } else if (dayFragment.date.calendarType == HijriDate.CalendarType.GREGORIAN) {
            dayFragment.date.fromJulianDay();
        }

        dayFragment.updatePrayerTimes();
    }


}
