/*
 * Closes the MethodDialog without saving, so the row chosen in the adapter is discarded.
 */
package app.prayer.dialog;

import android.view.View;

public class MethodCancelListener implements View.OnClickListener {
    public final MethodDialog dialog;

    public MethodCancelListener(MethodDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
