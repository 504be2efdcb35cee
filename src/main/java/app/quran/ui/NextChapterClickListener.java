package app.quran.ui;

import android.os.Build;
import android.view.View;

import e.o.b.b0;

public class NextChapterClickListener implements View.OnClickListener {
    public final QuranPlayerFragment fragment;

    @Override
    public final void onClick(View view) {
        // Chapter 114 is the upper bound. On the last chapter the click does nothing.
        if (fragment.chapterNumber < 114) {
            // The chapter is incremented before any other step, so the later steps see the new
            // value.
            fragment.chapterNumber++;
            b0 fragmentManager = fragment.getActivity().k();
            e.o.b.a transaction = new e.o.b.a(fragmentManager);
            if (Build.VERSION.SDK_INT >= 26) {
                transaction.p = false;
            }

            transaction.l(fragment);
            transaction.c(null);
            transaction.d();
            fragment.getActivity().onBackPressed();
        }

    }

    public NextChapterClickListener(QuranPlayerFragment fragment) {
        this.fragment = fragment;
    }
}
