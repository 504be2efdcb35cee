/*
 * Closes the ReminderDialog it was built with when tapped, without saving anything.
 */
package app.prayer.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final ReminderDialog dialog;

    public DismissClickListener(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
