package muslimguide.shared.core.app.activities;

import android.view.Gravity;
import android.view.View;

import com.brarenex.muslimguide.app.activities.MainActivity;

/**
 * The toolbar's menu button opens the drawer on the start edge.
 */
public class MenuClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drawerLayout.openDrawer(Gravity.START);
    }
}
