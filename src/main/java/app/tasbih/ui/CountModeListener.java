/*
 * Click handler that flips the fragment's target between 33 and 99. It saves the choice through
 * TasbihPrefs, then redraws the toggle icon and the counter.
 */
package app.tasbih.ui;

import android.view.View;

import app.tasbih.prefs.TasbihPrefs;

public class CountModeListener implements View.OnClickListener {
    public final TasbihFragment fragment;

    
    @Override
    public final void onClick(View view) {
        if (this.fragment.is33Mode) {
            this.fragment.is33Mode = false;
            TasbihPrefs.getInstance().set33Mode(false);
        } else {
            this.fragment.is33Mode = true;
            TasbihPrefs.getInstance().set33Mode(true);
        }
        this.fragment.updateCountButton();
        // Passing false redraws without counting as a tap, so no sound, vibration or slider cycle
        // happens.
        this.fragment.updateCounter(false);
    }

    public CountModeListener(TasbihFragment tasbihFragment) {
        this.fragment = tasbihFragment;
    }
}
