/*
 * Turns a drag on the seekbar into a jump to that name's start while the track plays. The progress
 * value is the name index. The jump pauses the player, resets the highlight and currentIndex,
 * seeks to timings[progress], and restarts both runnables.
 */
package app.names.ui;

import android.widget.SeekBar;

/**
 * Handles drag-seek interaction with the full-track seekbar on {@code NamesFragment}:
 * jumps playback to the start of the chosen name while playing.
 */
public class NamesSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final NamesFragment fragment;

    public NamesSeekListener(NamesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        NamesFragment context = this.fragment;
        // trackSyncer moves the bar with setProgress, which reports fromUser false, so its updates
        // do not cause a seek back.
        if (context.playState == 1 && fromUser) {
            context.selectedIndex = progress;
            context.handler.removeCallbacks(context.trackSyncer);
            context.handler.post(context.trackSyncer);
            context.handler.removeCallbacks(context.timeUpdater);
            context.handler.post(context.timeUpdater);
            fragment.mediaPlayer.pause();
            context.currentIndex = context.selectedIndex;
            context.adapter.setSelectedIndex(context.currentIndex);
            context.layoutManager.scrollToPosition(context.selectedIndex);
            // Moves past the chosen name so trackSyncer waits for the following offset, e.g.
            // progress 10 leaves currentIndex at 11.
            context.currentIndex++;
            context.mediaPlayer.seekTo(context.timings[context.selectedIndex]);
            fragment.mediaPlayer.start();
            fragment.seekBar.setEnabled(true);
            context.handler.removeCallbacks(context.timeUpdater);
            context.handler.post(context.timeUpdater);
            // Reposted after start so polling reads positions from the new offset.
            context.handler.removeCallbacks(context.trackSyncer);
            context.handler.postDelayed(context.trackSyncer, 0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
