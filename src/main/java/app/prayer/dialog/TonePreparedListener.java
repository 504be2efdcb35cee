/*
 * When the player is ready, starts playback, switches the button to the pause icon and schedules
 * the first progress update after 100 ms. The seek bar's maximum is set to the duration in
 * milliseconds, so it uses the same scale as getCurrentPosition. The total-time text is set from
 * the same duration.
 */
package app.prayer.dialog;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brarenex.muslimguide.R;

import app.ui.hud.AppUtils;

public class TonePreparedListener implements MediaPlayer.OnPreparedListener {
    public final TonePlayerDialog dialog;
    public final ImageView playButton;
    public final SeekBar seekBar;
    public final TextView totalTimeView;

    public TonePreparedListener(TonePlayerDialog dialog, ImageView playButton,
                                SeekBar seekBar, TextView totalTimeView) {
        this.dialog = dialog;
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.totalTimeView = totalTimeView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        playButton.setImageResource(R.drawable.ic_pause_name);
        dialog.handler.postDelayed(dialog.progressRunnable, 100);

        seekBar.setMax(mediaPlayer.getDuration());
        totalTimeView.setText(AppUtils.formatShortDuration(mediaPlayer.getDuration()));
    }
}
