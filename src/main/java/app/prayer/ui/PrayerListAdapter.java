/*
 * Extends the prayer time adapter with a reference to the owning PrayerDayFragment, which
 * PrayerItemCallback follows to notify the list of row changes.
 */
package app.prayer.ui;

import android.content.Context;

import app.prayer.adapter.PrayerTimeAdapter;
import app.prayer.model2.PrayerEntry;

import java.util.ArrayList;

public class PrayerListAdapter extends PrayerTimeAdapter {

    public final PrayerDayFragment fragment;

    public PrayerListAdapter(PrayerDayFragment fragment, Context context, ArrayList<PrayerEntry> prayers) {
        super(context, prayers);
        this.fragment = fragment;
    }


}
