/*
 * Feeds a fixed array of ready-made fragments to the main ViewPager. The page count is the array
 * length, and each position returns the fragment stored at that index.
 */
package muslimguide.shared.core.app.adapters;

import app.host.BaseFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The main screen's pages, one fragment each, without titles (the tabs show icons).
 */
public class HostPagerAdapter extends FragmentPagerAdapter {

    public final BaseFragment[] fragments;

    public HostPagerAdapter(FragmentManager fragmentManager, BaseFragment[] fragments) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page in view reaches the resumed
        // state. The other pages stay at most started.
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }
}
