/*
 * Runs when the reset dialog is confirmed. It zeroes the total, returns the target to 33 and the
 * feedback mode to sound, in both the fragment and TasbihPrefs, then redraws both toggle icons and
 * the counter.
 */
package app.tasbih.ui;

import android.content.DialogInterface;

import app.tasbih.prefs.TasbihPrefs;

public final class ResetConfirmListener implements DialogInterface.OnClickListener {
    public final TasbihFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TasbihFragment tasbihFragment = this.fragment;
        // The fields are changed before the redraw calls because those methods read the fragment's
        // fields, not the stored preferences.
        tasbihFragment.totalCount = 0;
        tasbihFragment.is33Mode = true;
        tasbihFragment.soundMode = 0;
        TasbihPrefs.getInstance().set33Mode(true);
        TasbihPrefs.getInstance().setSpeakMode(0);
        TasbihPrefs.getInstance().setTotal(0);
        this.fragment.updateCountButton();
        this.fragment.updateSoundButton();
        // This is not a tap, so no feedback plays, and with the total at 0 the counter shows 0.
        this.fragment.updateCounter(false);
    }

    public ResetConfirmListener(TasbihFragment tasbihFragment) {
        this.fragment = tasbihFragment;
    }
}
