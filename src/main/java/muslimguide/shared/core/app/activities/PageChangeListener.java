/*
 * Keeps the toolbar icons in step with the main pager. Each time a page becomes selected, the map
 * icon shows only on page 1, and the back-to-today and month-calendar icons show only on page 0.
 * On any other page all three are gone.
 */
package muslimguide.shared.core.app.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.brarenex.muslimguide.app.activities.MainActivity;

/**
 * Toolbar buttons per tab: the map switch on the qibla tab (1); back-to-today and the month
 * calendar on the prayer tab (0).
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;
    public final AppCompatImageView mapView, backDay, prayerCalendar;

    public PageChangeListener(MainActivity activity, AppCompatImageView mapView, AppCompatImageView backDay, AppCompatImageView prayerCalendar) {
        this.activity = activity;
        this.mapView = mapView;
        this.backDay = backDay;
        this.prayerCalendar = prayerCalendar;
    }

    /**
     * Drag states and scroll offsets are not used. Only the selected position decides which icons
     * show.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // GONE, rather than INVISIBLE, lets a hidden icon give up its room in the toolbar.
        mapView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        backDay.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        prayerCalendar.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }
}
