package app.host;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brarenex.muslimguide.R;

import e.b.c.h_2;
import e.o.b.b0;

public abstract class BaseFragment extends Fragment
{
	public h_2 activity;
	public View view;

	private static void addFragment(h_2 activity, Fragment fragment, String tag)
	{
		b0 fragmentManager = activity.k();
		e.o.b.a fragmentTransaction = new e.o.b.a(fragmentManager);
		fragmentTransaction.c(tag);
		fragmentTransaction.b_3 = R.anim.anim_in;
		fragmentTransaction.c = R.anim.anim_out;
		fragmentTransaction.d = R.anim.anim_in;
		fragmentTransaction.e_4 = R.anim.anim_out;
		fragmentTransaction.f(R.id.main, fragment, tag, 1);
		fragmentTransaction.j();
	}

	/**
	 * The class name is both the lookup key and the tag given to the overload, so adding happens
	 * only when that lookup returns null.
	 */
	public static void addFragment(h_2 activity, Fragment fragment)
	{
		if (activity.k().I(fragment.getClass().getName()) == null)
		{
			addFragment(activity, fragment, fragment.getClass().getName());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set in onCreate, so this is null in any code that runs earlier.
		activity = (h_2) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = inflater.inflate(getLayoutId(), container, false);
		// This local shadows the field; layouts without bt_back just get no back handler.
		View view = this.view.findViewById(R.id.bt_back);
		if (view != null)
		{
			view.setOnClickListener(v -> activity.k().W());
		}
		return this.view;
	}

	public abstract int getLayoutId();
}
