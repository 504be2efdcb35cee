/*
 * A DuaTitleAdapter for the dua groups that also keeps, in a final field, the DuaListLoader that
 * built it.
 */
package app.dua.ui;

import android.content.Context;

import app.dua.list.DuaTitleAdapter;
import app.dua.model.DuaGroup;

import java.util.ArrayList;

public class DuaGroupLoaderAdapter extends DuaTitleAdapter
{
	public final DuaListLoader loader;

	public DuaGroupLoaderAdapter(DuaListLoader loader, Context context, ArrayList<DuaGroup> data)
	{
		super(context, data);
		this.loader = loader;
	}
}
