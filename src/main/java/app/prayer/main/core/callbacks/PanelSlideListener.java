package app.prayer.main.core.callbacks;

import android.view.View;

import com.brarenex.muslimguide.app.activities.QuickAccessActivity;
import com.brarenex.muslimguide.app.quickaccess.SlidePanelCustom;

/**
 * Unlocks the quick-access screen: once its panel is slid open, the activity finishes.
 */
public class PanelSlideListener {
    public final QuickAccessActivity activity;
    public final SlidePanelCustom panel;

    public PanelSlideListener(QuickAccessActivity activity, SlidePanelCustom panel) {
        this.activity = activity;
        this.panel = panel;
    }

    public void onPanelOpened(View view) {
        activity.finish();
    }
}
