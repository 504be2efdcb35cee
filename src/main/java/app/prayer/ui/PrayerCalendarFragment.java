/*
 * Shows a table of prayer times for every day of the current Hijri month and lets the user share
 * the whole table as an image. onViewCreated sets the city and month headings and fills the list
 * from genData. genData walks forward from the first day of the Hijri month until the month number
 * changes. The share button renders the scroll view's full content into a bitmap and hands it to
 * ShareBitmapTask. The progress dialog shown meanwhile closes only through that task's callback.
 */
package app.prayer.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.App;

import app.host.BaseFragment;
import app.ui.hud.AppUtils;
import app.prayer.adapter.CalendarAdapter;
import app.prayer.calc.HijriDate;
import app.prayer.calc.PrayerTimeCalculator;
import app.prayer.model2.PrayerStrings;
import app.share.ShareBitmapTask;
import app.util.AppPrefs;

import java.util.ArrayList;

public class PrayerCalendarFragment extends BaseFragment {
    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) view.findViewById(R.id.tv_city)).setText(AppPrefs.getCity());

        HijriDate hijriDate = new HijriDate();
        hijriDate.computeHijri();
        int y;
        int m;

        y = hijriDate.year;
        m = hijriDate.month;

        // The Hijri month is one-based, so m - 1 is the index for the name lookup; both headings
        // show the same name and year.
        String name = AppUtils.getMonthName(getContext(), m - 1).trim();

        ((TextView) view.findViewById(R.id.tv_month)).setText(name + " " + y);
        ((TextView) view.findViewById(R.id.tv_title)).setText(name + " " + y);

        RecyclerView rcvPrayerCalender = view.findViewById(R.id.rcv_prayer_calender);
        NestedScrollView allView = view.findViewById(R.id.view_capture);
        // Nested scrolling is turned off on the list so the outer NestedScrollView scrolls the
        // page as one piece.
        rcvPrayerCalender.setNestedScrollingEnabled(false);

        rcvPrayerCalender.setLayoutManager(new LinearLayoutManager(activity));
        CalendarAdapter adapter = new CalendarAdapter(activity, genData());
        rcvPrayerCalender.setAdapter(adapter);

        view.findViewById(R.id.bt_share).setOnClickListener(v -> {
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Draw the whole scroll content into a bitmap
            int height = allView.getChildAt(0).getHeight();
            // The bitmap is sized to the scroll view's child rather than to the view itself, so
            // rows scrolled out of sight are captured too.
            int width = allView.getChildAt(0).getWidth();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A new ARGB_8888 bitmap starts transparent, so the view's background, or white if it
            // has none, is painted first to give the shared image a backdrop.
            Drawable background = allView.getBackground();
            if (background != null) {
                background.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            allView.draw(canvas);

            // This callback is the only place the non-cancelable progress dialog is dismissed, so
            // the task must report back for the dialog to go away.
            ShareBitmapTask callback = new ShareBitmapTask(activity, bitmap, "share via", new App.AppCallback() {
                @Override
                public void onResult(Object o) {
                    progressDialog.dismiss();
                }
            });
            callback.start();
        });
    }

    /**
     * Builds one row per day of the current Hijri month. It first moves the date to day 1 of that
     * month. Each pass reads the Hijri day number and switches the fields to the Gregorian date
     * for the label and the times. It then steps one day and recomputes the Hijri fields. The list
     * is returned as soon as the Hijri month differs from the starting month, so the last row is
     * that month's final day.
     */
    private ArrayList<PrayerStrings> genData() {
        ArrayList<PrayerStrings> list = new ArrayList<>();
        HijriDate date = new HijriDate();
        date.computeHijri();

        date.setHijri(date.year, date.month, 1);
        int m2, m1 = date.month;

        while (true) {

            // d has to be read before fromJulianDay, because that call overwrites day with the
            // Gregorian value used in the label.
            int d = date.day;
            date.fromJulianDay();

            // The Hijri day number comes first, followed by the Gregorian month/day/year in
            // parentheses; for example, Hijri day 5 gives "5. (m/d/y)".
            String str = d + ". (" + date.month + "/" + date.day + "/" + date.year + ")";

            final PrayerTimeCalculator calculator = new PrayerTimeCalculator(activity);
            // The six strings are read by position in the fixed order Fajr, sunrise, Dhuhr, Asr,
            // Maghrib, Isha.
            ArrayList<String> times = calculator.getPrayerTimes(date, AppPrefs.getLatitude(), AppPrefs.getLongitude());

            String fajr = times.get(0);
            String sunrise = times.get(1);
            String dohr = times.get(2);
            String asr = times.get(3);
            String maghrib = times.get(4);
            String isha = times.get(5);

            list.add(new PrayerStrings(str, fajr, sunrise, dohr, asr, maghrib, isha));

            // nextDay steps one day, and computeHijri then refreshes month so that the test below
            // compares Hijri months.
            date.nextDay();
            date.computeHijri();

            m2 = date.month;
            if (m2 != m1)
                return list;
        }
    }


    public static final int defaultFlag = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_prayer_calender;
    }

}
