/*
 * Click handler that cycles the fragment's feedback mode 0 → 1 → 2 → 0, where 0 plays a sound, 1
 * vibrates and 2 is silent. It saves each step through TasbihPrefs and refreshes the speaker icon.
 */
package app.tasbih.ui;

import android.view.View;

import app.tasbih.prefs.TasbihPrefs;
import app.ui.hud.AppUtils;

public class ModeToggleListener implements View.OnClickListener {
    public final TasbihFragment fragment;


    @Override
    public final void onClick(View view) {
        TasbihFragment tasbihFragment = this.fragment;
        int mode = tasbihFragment.soundMode;
        if (mode == 0) {
            this.fragment.soundMode = 1;
            TasbihPrefs.getInstance().setSpeakMode(1);
            // The device vibrates once on entering mode 1, a sample of the feedback that mode now
            // gives.
            AppUtils.vibrateDevice();
        } else if (mode == 1) {
            tasbihFragment.soundMode = 2;
            TasbihPrefs.getInstance().setSpeakMode(2);
        } else {
            tasbihFragment.soundMode = 0;
            TasbihPrefs.getInstance().setSpeakMode(0);
        }
        this.fragment.updateSoundButton();
    }

    public ModeToggleListener(TasbihFragment tasbihFragment) {
        this.fragment = tasbihFragment;
    }
}
