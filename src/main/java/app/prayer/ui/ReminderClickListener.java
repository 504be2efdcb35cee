/*
 * Click handler for ToneFragment's reminder button that opens a ReminderDialog for the fragment's
 * prayer and, when that dialog is dismissed, refreshes the fragment's reminder text so a new value
 * shows at once.
 */
package app.prayer.ui;

import android.content.DialogInterface;
import android.view.View;

import app.prayer.dialog.ReminderDialog;

public class ReminderClickListener implements View.OnClickListener {
    public final ToneFragment fragment;

    public ReminderClickListener(ToneFragment toneFragment) {
        this.fragment = toneFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A dismissed or never-created dialog is replaced by a new one; a showing dialog blocks a
        // second.
        if (this.fragment.reminderDialog == null || !this.fragment.reminderDialog.isShowing()) {
            this.fragment.reminderDialog = new ReminderDialog(this.fragment.activity, this.fragment.prayerName, new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    ReminderClickListener.this.fragment.updateReminderText();
                }
            });
            this.fragment.reminderDialog.show();
        }
    }
}
