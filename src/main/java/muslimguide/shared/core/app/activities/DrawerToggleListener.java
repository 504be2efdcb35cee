/*
 * Looks up the menu button by id on each open or close event and sets its selected state, true on
 * open and false on close, so the button's look follows the drawer.
 */
package muslimguide.shared.core.app.activities;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.activities.MainActivity;

/**
 * Shows the drawer's state on the menu button (selected while open).
 */
public class DrawerToggleListener implements DrawerLayout.DrawerListener {

    public final MainActivity activity;

    public DrawerToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.findViewById(R.id.bt_menu).setSelected(true);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.findViewById(R.id.bt_menu).setSelected(false);
    }
}
