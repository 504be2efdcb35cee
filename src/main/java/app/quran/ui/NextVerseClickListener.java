/*
 * Handles the next-verse button: it either seeks the player to the following verse's start time
 * or, at the end of the timing list, switches to the next chapter by the same detach-and-pop route
 * as NextChapterClickListener.
 */
package app.quran.ui;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;


public class NextVerseClickListener implements View.OnClickListener {
    public final QuranPlayerFragment fragment;

    @Override
    public final void onClick(View view) {
        // The last two timing entries count as the end: with 8 entries an index of 6 or more
        // resets verseIndex to 0 and, below chapter 114, changes chapter; an empty list always
        // takes this branch.
        if (fragment.verseIndex >= fragment.verseTimings.size() - 2) {
            fragment.verseIndex = 0;
            if (fragment.chapterNumber < 114) {
                ++fragment.chapterNumber;
                FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                if (Build.VERSION.SDK_INT >= 26) {
                    transaction.mReorderingAllowed = false;
                }

                transaction.detach(fragment);
                transaction.addToBackStack(null);
                transaction.commit();
                fragment.getActivity().onBackPressed();
            }
        } else {
            ++fragment.verseIndex;
            // The timing string must parse as an int in the player's milliseconds; seekTo is
            // capped at the duration, so a later timing lands at the track end.
            int time = Integer.parseInt(fragment.verseTimings.get(fragment.verseIndex));
            fragment.mediaPlayer.seekTo(Math.min(time, fragment.mediaPlayer.getDuration()));
            fragment.quranAdapter.setSelectedPosition(fragment.verseIndex);
            fragment.verseListAdapter.scrollToPosition(fragment.verseIndex);
            fragment.seekBar.setProgress(fragment.mediaPlayer.getCurrentPosition());
        }

    }

    public NextVerseClickListener(QuranPlayerFragment fragment) {
        this.fragment = fragment;
    }
}
