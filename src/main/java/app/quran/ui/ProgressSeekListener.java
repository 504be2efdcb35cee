/*
 * Seek bar listener that, only while playerState is 1, moves playback to the position the user
 * dragged to and restarts the progress and verse runnables.
 */
package app.quran.ui;

import android.widget.SeekBar;

public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final QuranPlayerFragment fragment;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is false for the setProgress call below and for any update made by code, so
        // those never re-enter this branch.
        if (fragment.playerState == 1 && fromUser) {
            fragment.handler.post(fragment.verseRunnable);
            fragment.mediaPlayer.pause();
            // The highlight uses verseIndex as it stood before the seek; verseCounter ends one
            // ahead of it.
            fragment.verseCounter = fragment.verseIndex;
            fragment.quranAdapter.setSelectedPosition(fragment.verseCounter);
            fragment.verseListAdapter.scrollToPositionWithOffset(fragment.verseIndex, 5);
            ++fragment.verseCounter;
            fragment.mediaPlayer.start();
            fragment.seekBar.setEnabled(true);
            fragment.mediaPlayer.seekTo(progress);
            fragment.seekBar.setProgress(progress);
            fragment.handler.post(fragment.progressRunnable);
            fragment.handler.postDelayed(fragment.verseRunnable, 0L);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public ProgressSeekListener(QuranPlayerFragment fragment) {
        this.fragment = fragment;
    }
}
