/*
 * Toggles the tone player. Pausing stops the progress ticks and shows the play icon; starting
 * resumes playback, shows the pause icon and schedules the ProgressUpdater after 100 ms. The icon
 * and the scheduled updater change together with the player state.
 */
package app.prayer.dialog;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.brarenex.muslimguide.R;

public class PlayPauseClickListener implements View.OnClickListener {
    public final TonePlayerDialog dialog;
    public final MediaPlayer player;
    public final ImageView playButton;

    public PlayPauseClickListener(TonePlayerDialog dialog, MediaPlayer player, ImageView playButton) {
        this.dialog = dialog;
        this.player = player;
        this.playButton = playButton;
    }

    @Override
    public final void onClick(View v) {
        if (player.isPlaying()) {
            player.pause();
            playButton.setImageResource(R.drawable.ic_play);
            // Removing the callback is what stops the self-reposting progress loop.
            dialog.handler.removeCallbacks(dialog.progressRunnable);
        } else {
            player.start();
            playButton.setImageResource(R.drawable.ic_pause_name);
            dialog.handler.postDelayed(dialog.progressRunnable, 100);
        }
    }
}
