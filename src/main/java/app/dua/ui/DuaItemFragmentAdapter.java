package app.dua.ui;

import android.content.Context;

import app.dua.list.DuaItemListAdapter;
import app.dua.model.Dua;

import java.util.ArrayList;

public class DuaItemFragmentAdapter extends DuaItemListAdapter
{
	public final DuaItemFragment fragment;

	/**
	 * The fragment supplies the group title and the activity that shares a dua.
	 */
	public DuaItemFragmentAdapter(DuaItemFragment fragment, Context context, ArrayList<Dua> items)
	{
		super(context, items);
		this.fragment = fragment;
	}
}
