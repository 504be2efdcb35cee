/*
 * Dialog dismiss callback that reaches the player fragment through a QuranPageAdapter and has it
 * reload its verse timings, as ReciterDismissListener does.
 */
package app.quran.ui;

import android.content.DialogInterface;

public class TranslationDismissListener implements DialogInterface.OnDismissListener {
    public final QuranPageAdapter owner;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.owner.fragment.reloadVerseTimings();
    }

    public TranslationDismissListener(QuranPageAdapter owner) {
        this.owner = owner;
    }
}
