/*
 * Handles the previous-verse button: from verse index 1 onward it seeks back one verse and updates
 * highlight, scroll and seek bar; at index 0 it moves to the previous chapter by the
 * detach-and-pop route used by PrevChapterClickListener.
 */
package app.quran.ui;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;


public class PrevVerseClickListener implements View.OnClickListener {
    public final QuranPlayerFragment fragment;

    @Override
    public final void onClick(View view) {
        // At index 0 in chapter 1 a click does nothing; when the chapter does change, verseIndex
        // is left as it was.
        if (fragment.verseIndex < 1) {
            if (fragment.chapterNumber >= 2) {
                --fragment.chapterNumber;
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
            --fragment.verseIndex;
            // verseCounter falls with verseIndex, keeping the one-step lead that
            // ProgressSeekListener gives it.
            --fragment.verseCounter;
            int time = Integer.parseInt(fragment.verseTimings.get(fragment.verseIndex));
            fragment.mediaPlayer.seekTo(Math.min(time, fragment.mediaPlayer.getDuration()));
            fragment.quranAdapter.setSelectedPosition(fragment.verseIndex);
            fragment.verseListAdapter.scrollToPositionWithOffset(fragment.verseIndex, 5);
            fragment.seekBar.setProgress(fragment.mediaPlayer.getCurrentPosition());
        }

    }

    public PrevVerseClickListener(QuranPlayerFragment fragment) {
        this.fragment = fragment;
    }
}
