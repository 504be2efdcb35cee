/*
 * Passes the context, tone list and prayer name to ToneAdapter and keeps the ToneFragment that
 * created it.
 */
package app.prayer.ui;

import android.content.Context;

import app.prayer.adapter.ToneAdapter;

import java.util.ArrayList;

public class ToneListAdapter extends ToneAdapter {
    public final ToneFragment fragment;

    public ToneListAdapter(ToneFragment fragment, Context context, ArrayList arrayList, String str) {
        super(context, arrayList, str);
        this.fragment = fragment;
    }
}
