/*
 * Base for the app's screens: each subclass names its layout, this class inflates it, caches the
 * host activity in onCreate and wires an optional back button to pop the back stack. The static
 * addFragment pushes a new screen into the main container with slide animations, allowing at most
 * one fragment per class-name tag.
 */
package app.host;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brarenex.muslimguide.R;


public abstract class BaseFragment extends Fragment
{
	public AppCompatActivity activity;
	public View view;

	private static void addFragment(AppCompatActivity activity, Fragment fragment, String tag)
	{
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
		// The tag serves as both the back stack name and the fragment tag, and the public overload
		// looks it up.
		fragmentTransaction.addToBackStack(tag);
		fragmentTransaction.mEnterAnim = R.anim.anim_in;
		fragmentTransaction.mExitAnim = R.anim.anim_out;
		fragmentTransaction.mPopEnterAnim = R.anim.anim_in;
		fragmentTransaction.mPopExitAnim = R.anim.anim_out;
		fragmentTransaction.doAddOp(R.id.main, fragment, tag, FragmentTransaction.OP_ADD);
		// Allows committing after state is saved, at the cost that the add can be lost.
		fragmentTransaction.commitAllowingStateLoss();
	}

	public static void addFragment(AppCompatActivity activity, Fragment fragment)
	{
		if (activity.getSupportFragmentManager().findFragmentByTag(fragment.getClass().getName()) == null)
		{
			addFragment(activity, fragment, fragment.getClass().getName());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity = (AppCompatActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = inflater.inflate(getLayoutId(), container, false);
		View view = this.view.findViewById(R.id.bt_back);
		if (view != null)
		{
			// Pops synchronously, so the previous screen is back before the click handler returns.
			view.setOnClickListener(v -> activity.getSupportFragmentManager().popBackStackImmediate());
		}
		return this.view;
	}

	public abstract int getLayoutId();
}
