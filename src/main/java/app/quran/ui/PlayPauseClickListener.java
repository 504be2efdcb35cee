/*
 * Handles the play/pause button. When the downloaded audio for the selected reciter exists and a
 * MediaPlayer is present, a click toggles playerState between 0 (paused) and 1 (playing), setting
 * buttons, seek bar and the handler's progress and verse runnables to match. Otherwise it opens a
 * download dialog whose dismissal reloads verse timings.
 */
package app.quran.ui;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;

import com.brarenex.muslimguide.R;
import app.quran.download.DownloadDialog;

import java.io.File;

public class PlayPauseClickListener implements View.OnClickListener {
    public final QuranPlayerFragment fragment;

    @Override
    public final void onClick(View view) {
        // Set before any check, so it is true even when the click only opens the download dialog.
        fragment.playRequested = true;
        // Play or pause only when the recitation for the selected reciter has been downloaded
        if (new File(fragment.destFile + "_" + QuranPlayerFragment.selectedReciter).exists()) {
            MediaPlayer player = fragment.mediaPlayer;
            if (player != null) {
                // Any value other than 0 counts as playing and falls through to the pause branch.
                if (fragment.playerState == 0) {
                    fragment.pauseButton.setVisibility(View.VISIBLE);
                    fragment.stopButton.setVisibility(View.VISIBLE);
                    fragment.playButton.setVisibility(View.GONE);
                    fragment.loadingView.setVisibility(View.GONE);
                    fragment.progressContainer.setVisibility(View.GONE);
                    fragment.controlsView.setVisibility(View.VISIBLE);
                    fragment.playerState = 1;
                    player.start();
                    fragment.seekBar.setEnabled(true);
                    fragment.playPauseButton.setImageResource(R.drawable.ic_pause_name);
                    // Each runnable is removed before it is posted, so this click leaves one
                    // pending copy of each in the handler queue.
                    fragment.handler.removeCallbacks(fragment.progressRunnable);
                    fragment.handler.post(fragment.progressRunnable);
                    fragment.handler.removeCallbacks(fragment.verseRunnable);
                    fragment.handler.postDelayed(fragment.verseRunnable, 0L);
                    fragment.handler.removeCallbacks(fragment.progressRunnable);
                    fragment.handler.post(fragment.progressRunnable);
                    return;
                }

                // 128 = FLAG_KEEP_SCREEN_ON
                fragment.getActivity().getWindow().clearFlags(128);
                fragment.handler.removeCallbacks(fragment.progressRunnable);
                fragment.mediaPlayer.pause();
                fragment.playerState = 0;
                fragment.seekBar.setEnabled(false);
                fragment.playPauseButton.setImageResource(R.drawable.ic_play_name);
                return;
            }
        }

        // Reached when the file is missing or mediaPlayer is null; a dialog already showing is
        // kept, so repeated clicks open at most one.
        Dialog dialog = fragment.downloadDialog;
        if (dialog == null || !dialog.isShowing()) {
            DownloadDialog downloadDialog = new DownloadDialog(fragment.activity);
            fragment.downloadDialog = downloadDialog;
            downloadDialog.initDialog(fragment.surahName, fragment.downloadUrl, fragment.destFile);
            // Any dismissal, finished download or not, runs reloadVerseTimings through
            // PlayerDismissListener.
            fragment.downloadDialog.setOnDismissListener(new PlayerDismissListener(fragment));
            fragment.downloadDialog.show();
        }
    }

    public PlayPauseClickListener(QuranPlayerFragment fragment) {
        this.fragment = fragment;
    }
}
