/*
 * Each click flips the button's selected state: selected shows compassView and hides mapView, and
 * unselected does the reverse. Both views are set in MapFragment.onViewCreated, so a click needs
 * that view to exist.
 */
package muslimguide.shared.core.app.activities;

import android.view.View;

import com.brarenex.muslimguide.app.activities.MainActivity;

import app.ui.map.MapFragment;

/**
 * Switches the qibla tab between the compass (button selected) and the map.
 */
public class MapButtonClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final MapFragment mapFragment;

    public MapButtonClickListener(MainActivity activity, MapFragment mapFragment) {
        this.activity = activity;
        this.mapFragment = mapFragment;
    }

    @Override
    public void onClick(View view) {
        boolean compass = !view.isSelected();
        view.setSelected(compass);
        mapFragment.compassView.setVisibility(compass ? View.VISIBLE : View.GONE);
        mapFragment.mapView.setVisibility(compass ? View.GONE : View.VISIBLE);
    }
}
