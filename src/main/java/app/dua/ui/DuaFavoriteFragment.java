/*
 * Shows the favourite duas: when the view is created it reads each dua row whose fav column equals
 * '1' from the shared database, turns each row into a Dua and hands the list to a
 * DuaFragmentAdapter in a vertical RecyclerView.
 */
package app.dua.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;

import app.dua.data.DuaDatabase;
import app.dua.list.DuaItemAdapter;
import app.dua.model.Dua;
import app.host.BaseFragment;

import java.util.ArrayList;

public class DuaFavoriteFragment extends BaseFragment
{
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		RecyclerView recyclerView = view.findViewById(R.id.rcv_duas_item);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		ArrayList<Dua> favorites = new ArrayList<>();
		SQLiteDatabase database = DuaDatabase.getInstance().database;
		// With no open database the list stays empty and the adapter is still set.
		if (database != null)
		{
			Cursor cursor = database.rawQuery("SELECT * FROM dua WHERE fav = '1'", null);
			if (cursor != null && cursor.moveToFirst())
			{
				do
				{
					// Columns are read by position, so the dua table's column order must match the
					// constructor; the second column ends up in groupKey as the fav flag.
					favorites.add(new Dua(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getString(3), cursor.getString(4), cursor.getString(5)));
				}
				while (cursor.moveToNext());
			}
			cursor.close();
		}
		recyclerView.setAdapter(new DuaFragmentAdapter(this, activity, favorites));
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_duas_favorite;
	}
}
