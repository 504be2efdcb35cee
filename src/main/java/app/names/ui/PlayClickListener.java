/*
 * Toggles full-track playback on playState. From 0 it marks the track playing, starts trackSyncer
 * and timeUpdater, starts the player, enables seeking and shows the pause icon. From 1 it removes
 * both runnables, pauses, and disables seeking.
 */
package app.names.ui;

import android.view.View;
import android.widget.ImageView;

import com.brarenex.muslimguide.R;

/**
 * Handles the tap on the large play/pause button in {@code NamesFragment}: starts or
 * pauses the full track together with the timer and list-sync runnables.
 */
public class PlayClickListener implements View.OnClickListener {

    public final NamesFragment fragment;

    public PlayClickListener(NamesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NamesFragment fragment = this.fragment;
        if (fragment.playState == 0) {
            fragment.playState = 1;
            // Removing before posting keeps one chain of each runnable even after repeated taps.
            fragment.handler.removeCallbacks(fragment.trackSyncer);
            fragment.handler.postDelayed(fragment.trackSyncer, 0);
            fragment.handler.removeCallbacks(fragment.timeUpdater);
            fragment.handler.post(fragment.timeUpdater);
            fragment.mediaPlayer.start();
            fragment.seekBar.setEnabled(true);
            fragment.playButton.setImageResource(R.drawable.ic_pause_name);
        } else {
            fragment.handler.removeCallbacks(fragment.trackSyncer);
            fragment.handler.removeCallbacks(fragment.timeUpdater);
            // pause keeps the position, so the next tap resumes there.
            fragment.mediaPlayer.pause();
            fragment.playState = 0;
            // Disabled while paused; NamesSeekListener also ignores drags unless playState is 1.
            fragment.seekBar.setEnabled(false);
            fragment.playButton.setImageResource(R.drawable.ic_play_name);
        }
    }
}
