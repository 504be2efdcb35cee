/*
 * Shows one day's prayer times with a Gregorian and a Hijri date heading, a six-entry list and a
 * sun path view, and lets the user step a day back or forward. Both day buttons move the shared
 * HijriDate in date and then call updatePrayerTimes. onResume also calls it, so the screen is
 * rebuilt every time it returns to the foreground. updatePrayerTimes refills the prayers list that
 * was handed to the adapter, notifies the adapter, and marks the next upcoming prayer when the
 * shown day is today.
 */
package app.prayer.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.prayers.views.PrayerSunView;

import app.host.BaseFragment;
import app.ui.hud.AppUtils;
import app.prayer.adapter.PrayerTimeAdapter;
import app.prayer.calc.HijriDate;
import app.prayer.calc.PrayerTimeCalculator;
import app.prayer.model2.PrayerEntry;
import app.util.AppPrefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PrayerDayFragment extends BaseFragment {
    public HijriDate date;
    public PrayerSunView sunView;
    public TextView dayText;
    public TextView prayerDayText;

    public View backButton;
    public View nextButton;
    public RecyclerView recyclerView;
    public PrayerTimeAdapter adapter;

    /**
     * Passed to the adapter when it is created; updatePrayerTimes clears and refills this same
     * object instead of replacing it.
     */
    public ArrayList<PrayerEntry> prayers = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_prayer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh date each time the view is created; the first rebuild happens in onResume, after
        // these views are bound.
        date = new HijriDate();

        dayText = this.view.findViewById(R.id.tv_day);
        prayerDayText = this.view.findViewById(R.id.tv_prayer_day);

        backButton = this.view.findViewById(R.id.bt_back_day);
        nextButton = this.view.findViewById(R.id.bt_next_day);
        recyclerView = this.view.findViewById(R.id.rcv_prayer);
        sunView = this.view.findViewById(R.id.pray_sun_view);

        // PrayerListAdapter keeps a reference back to this fragment, which PrayerItemCallback
        // follows to reach the adapter.
        adapter = new PrayerListAdapter(this, activity, prayers);

        recyclerView = this.view.findViewById(R.id.rcv_prayer);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(new PreviousDayClickListener(this));
        nextButton.setOnClickListener(new NextDayClickListener(this));
    }

    /**
     * Rebuilds the screen from date. The first heading reads the Gregorian fields. computeHijri
     * then switches the fields to Hijri for the second heading. fromJulianDay switches them back
     * before the times are computed, so callers may leave date in either form.
     */
    @SuppressLint("SetTextI18n")
    public void updatePrayerTimes() {
        date.fromJulianDay();

        String dayN = AppUtils.localizeDigits(getContext(), "" + date.year);
        dayText.setText(AppUtils.localizeDigits(getContext(), "" + date.day) + " "
                + AppUtils.getMonthNameGenitive(getContext(), date.month - 1) + " "
                + dayN);

        date.computeHijri();
        String day = AppUtils.localizeDigits(getContext(), String.valueOf(date.day).trim());
        String month = AppUtils.getMonthName(getContext(), date.month - 1).trim();
        String year = AppUtils.localizeDigits(getContext(), "" + date.year);
        prayerDayText.setText(day + " " + month + " " + year);

        date.fromJulianDay();
        PrayerTimeCalculator calculator = new PrayerTimeCalculator(activity);
        final ArrayList<String> timings = calculator.getPrayerTimes(date, AppPrefs.getLatitude(), AppPrefs.getLongitude());
        prayers.clear();

        // Six slots matching the six timing strings; the entries below read dates[0] through
        // dates[5].
        Date[] dates = new Date[6];

        for (int i = 0; i < timings.size(); i++) {
            String str = timings.get(i);
            // Each timing is parsed as "HH:mm"; for example, "13:05" gives hr 13 and min 5. A part
            // that is not a number makes parseInt throw.
            String[] arr = str.split(":");

            int hr = Integer.parseInt(arr[0]);
            int min = Integer.parseInt(arr[1]);

            Calendar time = Calendar.getInstance();
            // Calendar months are zero-based, hence date.month - 1; seconds are zeroed so only
            // hour and minute count.
            time.set(date.year, date.month - 1, date.day, hr, min, 0);
            Date datetime = time.getTime();

            dates[i] = datetime;
        }

        prayers.add(new PrayerEntry(R.drawable.ic_faji, "Fajr", dates[0].getTime()));
        prayers.add(new PrayerEntry(R.drawable.ic_sunrise, "Sunrise", dates[1].getTime()));
        prayers.add(new PrayerEntry(R.drawable.ic_dhuhr, "Dhuhr", dates[2].getTime()));
        prayers.add(new PrayerEntry(R.drawable.ic_asr, "Asr", dates[3].getTime()));
        prayers.add(new PrayerEntry(R.drawable.ic_maghrib, "Maghrib", dates[4].getTime()));
        prayers.add(new PrayerEntry(R.drawable.ic_isha, "Isha'a", dates[5].getTime()));

        // The shown day counts as today only when Fajr's day, month and year match the device's
        // current date.
        Calendar today = Calendar.getInstance();
        Calendar current = Calendar.getInstance();

        today.setTimeInMillis(dates[0].getTime());

        if (today.get(Calendar.DAY_OF_MONTH) == current.get(Calendar.DAY_OF_MONTH)
                && today.get(Calendar.MONTH) == current.get(Calendar.MONTH)
                && today.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {

            // Only the first prayer whose time is still ahead is flagged, which is the next one
            // due; if every time has passed, none is flagged.
            for (PrayerEntry prayer: prayers) {
                if (prayer.timestamp > current.getTimeInMillis()){
                    prayer.enabled = true;
                    break;
                }
            }
        }

        adapter.notifyDataSetChanged();
        // The sun view receives the same six instants as the list.
        sunView.set(dates);
    }

    public static final int defaultFlag = 0;

    @Override
    public void onResume() {
        super.onResume();
        updatePrayerTimes();
    }

    @Override
    public void onStart() {
        super.onStart();
    }



}
