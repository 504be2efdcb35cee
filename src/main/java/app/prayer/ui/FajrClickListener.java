/*
 * Click handler bound to one PrayerTimeSettingsFragment that calls its showPrayerTimes with the
 * label Fajr on every click.
 */
package app.prayer.ui;

import android.view.View;

public class FajrClickListener implements View.OnClickListener {
    public final PrayerTimeSettingsFragment fragment;

    public FajrClickListener(PrayerTimeSettingsFragment prayerTimeSettingsFragment) {
        this.fragment = prayerTimeSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.showPrayerTimes("Fajr");
    }
}
