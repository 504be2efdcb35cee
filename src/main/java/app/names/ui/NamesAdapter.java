/*
 * Concrete list adapter that keeps its owning NamesFragment, which NameClickListener reaches
 * through a cast to control playback.
 */
package app.names.ui;

import android.content.Context;

import app.names.adapter.NameListAdapter;

import java.util.ArrayList;

public class NamesAdapter extends NameListAdapter {

    public final NamesFragment fragment;

    public NamesAdapter(NamesFragment fragment, Context context, ArrayList items) {
        super(context, items);
        this.fragment = fragment;
    }
}
