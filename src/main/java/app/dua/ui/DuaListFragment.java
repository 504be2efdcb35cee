/*
 * Hosts the dua group list: it wires the favourites button and starts the RecyclerView off-screen,
 * then after a 400 ms delay lets DuaListLoader fill the list and slide it in.
 */
package app.dua.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarenex.muslimguide.R;

import app.host.BaseFragment;

public class DuaListFragment extends BaseFragment
{
	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_duas;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		view.findViewById(R.id.bt_favorite).setOnClickListener(v -> {
			Fragment fragment = new DuaFavoriteFragment();
			fragment.setArguments(new Bundle());
			// The new fragment is keyed by its class name, so a second tap while the favourites
			// screen is open adds nothing.
			addFragment(activity, fragment);
		});

		RecyclerView recyclerView = view.findViewById(R.id.rcv_duas);
		// Start off-screen; the loader slides the list in once it is filled
		recyclerView.setTranslationY(getResources().getDisplayMetrics().heightPixels);
		new Handler().postDelayed(new DuaListLoader(this, recyclerView), 400);
	}
}
