package muslimguide.shared.core.app.adapters;

import androidx.fragment.app.Fragment;

import app.host.BaseFragment;
import e.o.b.b0;
import e.o.b.i0;

/**
 * The main screen's pages, one fragment each, without titles (the tabs show icons).
 */
public class HostPagerAdapter extends i0 {

    public final BaseFragment[] fragments;

    public HostPagerAdapter(b0 fragmentManager, BaseFragment[] fragments) {
        super(fragmentManager, 1);
        this.fragments = fragments;
    }

    @Override
    public int c() {
        return fragments.length;
    }

    @Override
    public Fragment p(int position) {
        return fragments[position];
    }
}
