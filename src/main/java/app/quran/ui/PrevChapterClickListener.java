/*
 * Steps the player back one chapter: it lowers chapterNumber, detaches the fragment in a
 * back-stacked transaction and calls onBackPressed, which pops that transaction and attaches the
 * fragment again with its view rebuilt.
 */
package app.quran.ui;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;


public class PrevChapterClickListener implements View.OnClickListener {
    public final QuranPlayerFragment fragment;

    @Override
    public final void onClick(View view) {
        // Chapter 1 is the lower bound: there a click changes nothing.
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

    }

    public PrevChapterClickListener(QuranPlayerFragment fragment) {
        this.fragment = fragment;
    }
}
