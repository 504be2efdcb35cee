/*
 * Refreshes one row of the day screen's prayer list when an App callback completes, reaching the
 * list adapter through the adapter's fragment reference and using the position fixed at
 * construction.
 */
package app.prayer.ui;

import com.brarenex.muslimguide.app.App;

public class PrayerItemCallback implements App.AppCallback {
    public final PrayerListAdapter adapter;
    public final int position;

    public PrayerItemCallback(PrayerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onResult(Object o) {
        adapter.fragment.adapter.notifyItemChanged(position);
    }
}
