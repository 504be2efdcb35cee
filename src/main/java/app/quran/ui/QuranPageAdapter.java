/*
 * QuranAdapter that also keeps a player fragment in the public field fragment, through which
 * ReciterDismissListener and TranslationDismissListener reload verse timings.
 */
package app.quran.ui;

import android.content.Context;

import app.quran.adapter.QuranAdapter;

import java.util.List;

public class QuranPageAdapter extends QuranAdapter {

    public final QuranPlayerFragment fragment;

    public QuranPageAdapter(QuranPlayerFragment owner, QuranPlayerFragment hostFragment, Context context, List list, int index) {
        super(hostFragment, context, list, index);
        this.fragment = owner;
    }
}
