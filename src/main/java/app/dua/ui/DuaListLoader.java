/*
 * Runs once, after DuaListFragment's delay, on the thread whose Handler posted it: it reads each
 * dua_group row, binds the rows to a DuaGroupLoaderAdapter and animates the list up from its
 * off-screen start.
 */
package app.dua.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dua.data.DuaDatabase;
import app.dua.model.DuaGroup;

import java.util.ArrayList;

public class DuaListLoader implements Runnable
{
	public final DuaListFragment fragment;
	public final RecyclerView recyclerView;

	public DuaListLoader(DuaListFragment fragment, RecyclerView recyclerView)
	{
		this.fragment = fragment;
		this.recyclerView = recyclerView;
	}

	@Override
	public final void run()
	{
		// The fragment may have been removed during the delay; in that case nothing is loaded or
		// animated.
		if (fragment.isAdded())
		{
			recyclerView.setLayoutManager(new LinearLayoutManager(fragment.activity));
			ArrayList<DuaGroup> groups = new ArrayList<>();
			SQLiteDatabase database = DuaDatabase.getInstance().database;
			if (database != null)
			{
				Cursor cursor = database.rawQuery("SELECT * FROM dua_group", null);
				if (cursor != null && cursor.moveToFirst())
				{
					do
					{
						// Columns 0 to 2 map to key, title and translation, in that order.
						groups.add(new DuaGroup(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
					}
					while (cursor.moveToNext());
				}
				cursor.close();
			}
			recyclerView.setAdapter(new DuaGroupLoaderAdapter(this, fragment.activity, groups));
			// Slides the list from the screen height set by the fragment back to zero over 250 ms.
			recyclerView.animate().translationY(0).setDuration(250).start();
		}
	}
}
