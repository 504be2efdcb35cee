/*
 * Runs every 100 ms on the dialog's handler. While the player is playing, it sets the seek bar to
 * the current position in milliseconds and the text to the formatted total duration. It reposts
 * itself on every run, even while paused, until removeCallbacks is called on pause or dismiss.
 */
package app.prayer.dialog;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.hud.AppUtils;

public class ProgressUpdater implements Runnable {
    public final TonePlayerDialog dialog;
    public final MediaPlayer player;
    public final TextView timeView;
    public final SeekBar seekBar;

    public ProgressUpdater(TonePlayerDialog dialog, MediaPlayer player,
                           TextView timeView, SeekBar seekBar) {
        this.dialog = dialog;
        this.player = player;
        this.timeView = timeView;
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        if (player.isPlaying()) {
            timeView.setText(AppUtils.formatShortDuration(player.getDuration()));
            seekBar.setProgress(player.getCurrentPosition());
        }
        dialog.handler.postDelayed(this, 100);
    }
}
