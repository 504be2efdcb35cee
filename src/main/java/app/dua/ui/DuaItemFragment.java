/*
 * Lists the duas of one group: it reads the DuaGroup passed in its arguments, shows that group's
 * translation as the title, loads each dua row with the matching group_id and binds them to a
 * DuaItemFragmentAdapter.
 */
package app.dua.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;

import app.dua.data.DuaDatabase;
import app.dua.list.DuaItemListAdapter;
import app.dua.model.Dua;
import app.dua.model.DuaGroup;
import app.host.BaseFragment;

import java.util.ArrayList;

public class DuaItemFragment extends BaseFragment
{
	/**
	 * Supplies the title and the query key; read from the "group" argument when the view is
	 * created.
	 */
	public DuaGroup group;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// The arguments must hold a DuaGroup under "group" before the view is created, or this
		// cast or the next line fails.
		group = (DuaGroup) getArguments().getSerializable("group");
		((TextView) view.findViewById(R.id.tv_title)).setText(group.translation);
		RecyclerView recyclerView = view.findViewById(R.id.rcv_duas_item);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		ArrayList<Dua> items = new ArrayList<>();
		SQLiteDatabase database = DuaDatabase.getInstance().database;
		if (database != null)
		{
			// The int key is concatenated into the SQL, so groupKey 3 gives WHERE group_id = '3'.
			Cursor cursor = database.rawQuery("SELECT * FROM dua WHERE group_id = '" + group.groupKey + "'", null);
			if (cursor != null && cursor.moveToFirst())
			{
				do
				{
					// Uses the same positional column mapping as the favourites list, so the
					// second column lands in groupKey.
					items.add(new Dua(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getString(3), cursor.getString(4), cursor.getString(5)));
				}
				while (cursor.moveToNext());
			}
			cursor.close();
		}
		recyclerView.setAdapter(new DuaItemFragmentAdapter(this, activity, items));
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_duas_item;
	}
}
