/*
 * Hosts the Quran section's tabs: a ViewPager backed by a FragmentPagerAdapter over the child
 * fragment manager, linked to a TabLayout that shows each page's title. Every tab fragment is
 * created with an empty argument Bundle.
 */
package app.quran.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brarenex.muslimguide.R;
import app.host.BaseFragment;


public class QuranFragment extends BaseFragment {
    public static final int TAB_INDEX = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quran;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        // Linking before setAdapter still fills the tabs, since setupWithViewPager follows later
        // adapter changes of the pager.
        tabLayout.setupWithViewPager(viewPager);
        // The child fragment manager keeps the tab fragments nested in this one; the pager adapter
        // calls getItem only for a position whose fragment it does not already hold.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public int getCount() {
                // With a count of 4 only positions 0 to 3 are requested, so the My Quran fallbacks
                // in getItem and getPageTitle are not reached.
                return 4;
            }

            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                Fragment fragment;
                // getItem and getPageTitle must map positions the same way: 0 Sura, 1 Juz, 2 Sajdahs, 3 Stop Sign.
                // Any other position falls to My Quran in both.
                if (position == 0)
                    fragment = new SuraFragment();
                else if (position == 1)
                    fragment = new JuzFragment();
                else if (position == 2)
                    fragment = new SajdahFragment();
                else if (position == 3)
                    fragment = new StopSignFragment();
                else
                    fragment = new MyQuranFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0)
                    return "Sura";
                else if (position == 1)
                    return "Juz";
                else if (position == 2)
                    return "Sajdahs";
                else if (position == 3)
                    return "Stop Sign";
                else
                    return "My Quran";
            }
        });
    }
}
