/*
 * Closes the tone player dialog; its dismiss listener then stops progress updates and releases the
 * player.
 */
package app.prayer.dialog;

import android.view.View;

public class ToneCancelListener implements View.OnClickListener {
    public final TonePlayerDialog dialog;

    public ToneCancelListener(TonePlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
