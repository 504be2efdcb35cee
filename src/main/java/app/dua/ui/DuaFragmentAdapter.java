package app.dua.ui;

import android.content.Context;

import app.dua.list.DuaItemAdapter;
import app.dua.model.Dua;
import app.host.BaseFragment;

import java.util.ArrayList;

public class DuaFragmentAdapter extends DuaItemAdapter
{
	public final BaseFragment fragment;

	/**
	 * The fragment supplies the activity that shares a dua.
	 */
	public DuaFragmentAdapter(BaseFragment fragment, Context context, ArrayList<Dua> items)
	{
		super(context, items);
		this.fragment = fragment;
	}
}
