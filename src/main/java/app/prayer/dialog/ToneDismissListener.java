/*
 * On dismiss, cancels the pending progress runnable so it stops reposting, then releases the
 * MediaPlayer to free its resources. The player must not be used after this.
 */
package app.prayer.dialog;

import android.content.DialogInterface;
import android.media.MediaPlayer;

public class ToneDismissListener implements DialogInterface.OnDismissListener {
    public final TonePlayerDialog dialog;
    public final MediaPlayer player;

    public ToneDismissListener(TonePlayerDialog dialog, MediaPlayer player) {
        this.dialog = dialog;
        this.player = player;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialog.handler.removeCallbacks(dialog.progressRunnable);
        if (player != null) {
            player.release();
        }
    }
}
