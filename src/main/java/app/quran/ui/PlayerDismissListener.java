/*
 * Dialog dismiss callback that has the player fragment reload its verse timings;
 * PlayPauseClickListener attaches it to the download dialog.
 */
package app.quran.ui;

import android.content.DialogInterface;

public class PlayerDismissListener implements DialogInterface.OnDismissListener {
    public final QuranPlayerFragment fragment;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        fragment.reloadVerseTimings();
    }

    public PlayerDismissListener(QuranPlayerFragment fragment) {
        this.fragment = fragment;
    }
}
