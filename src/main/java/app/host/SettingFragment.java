/*
 * Settings hub: its buttons open the prayer time and location settings as stacked fragments and
 * the Quran settings as an activity, and it shows the current city. Changes flow back through
 * appCallback, which the host must set, and a matching Quran result redraws this screen by
 * detaching and re-attaching it.
 */
package app.host;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brarenex.muslimguide.R;
import com.brarenex.muslimguide.app.App;
import com.brarenex.muslimguide.app.quran.fragment.QuranSettingActivity;


import app.dialog.DialogCallback;
import app.dialog.DialogHelper;
import app.location.LocationFragment;
import app.prayer.ui.PrayerTimeSettingsFragment;
import app.util.AppPrefs;

public class SettingFragment extends BaseFragment
{
	/**
	 * Read when the view is created to hand to the prayer settings, and read again each time the
	 * location dialog returns a result, where it is called with 1.
	 */
	public App.AppCallback appCallback;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only request code 10001 with QuranSettingActivity's result 10001 triggers the redraw;
		// other results are ignored.
		if (requestCode == 10001 && resultCode == 10001)
		{
			if (getFragmentManager() != null)
			{
				// Detach and re-attach this fragment to redraw it
				FragmentManager fragmentManager = getFragmentManager();
				// Both ops go into one transaction, so the view is torn down and rebuilt in a
				// single commit, which reruns onViewCreated.
				BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
				fragmentTransaction.detach(this);
				fragmentTransaction.addOp(new FragmentTransaction.Op(FragmentTransaction.OP_ATTACH, this));
				fragmentTransaction.commit();
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		Bundle prayerArgs = new Bundle();
		// One prayer fragment is built per view creation and reused by every tap; addFragment
		// skips it while a fragment with its class tag exists.
		PrayerTimeSettingsFragment prayerFragment = new PrayerTimeSettingsFragment();
		prayerFragment.setArguments(prayerArgs);
		prayerFragment.dismissCallback = appCallback;
		view.findViewById(R.id.bt_prayer_setting).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				addFragment(activity, prayerFragment);
			}
		});

		TextView cityText = view.findViewById(R.id.tv_city);
		cityText.setText(AppPrefs.getCity());

		Bundle locationArgs = new Bundle();
		LocationFragment locationFragment = new LocationFragment();
		locationFragment.setArguments(locationArgs);
		// When the location settings report back, a dialog is shown; its result notifies the host
		// and refreshes the city label from prefs.
		locationFragment.appCallback = result -> DialogHelper.show(new DialogCallback()
		{
			@Override
			public void onDialogResult(Object result, int type)
			{
				appCallback.onResult(1);
				cityText.setText(AppPrefs.getCity());
			}
		});
		view.findViewById(R.id.bt_location_setting).setOnClickListener(v -> {
			addFragment(activity, locationFragment);
		});
		
		// Request code 10001 is the code onActivityResult matches.
		view.findViewById(R.id.bt_quran_setting).setOnClickListener(v -> startActivityForResult(new Intent(getContext(), QuranSettingActivity.class), 10001));
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_setting;
	}
}
