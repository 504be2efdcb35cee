package app.quran.ui;

import android.os.Build;
import android.view.View;

import e.o.b.b0;

public class PrevChapterClickListener implements View.OnClickListener {
    public final QuranPlayerFragment fragment;

    @Override
    public final void onClick(View view) {
        // Chapter 1 is the lower bound. On chapter 1 the click does nothing.
        if (fragment.chapterNumber >= 2) {
            // The chapter is decremented before any other step, so the later steps see the new
            // value.
            --fragment.chapterNumber;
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

    public PrevChapterClickListener(QuranPlayerFragment fragment) {
        this.fragment = fragment;
    }
}
