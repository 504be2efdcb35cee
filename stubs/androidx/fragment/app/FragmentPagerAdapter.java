package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/* Stand-in for androidx.fragment.app.FragmentPagerAdapter: each page is the
   fragment getItem(position), added to the pager through the given manager. */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    public static final int BEHAVIOR_SET_USER_VISIBLE_HINT = 0, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    private final FragmentManager manager;

    /**
     * The behavior argument is ignored, so BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT does not keep
     * pages other than the current one from resuming, as it does in AndroidX.
     */
    public FragmentPagerAdapter(FragmentManager manager, int behavior) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.findFragmentByTag(tag);
        BackStackRecord transaction = new BackStackRecord(manager);
        if (fragment != null) {
            transaction.addOp(new FragmentTransaction.Op(FragmentTransaction.OP_ATTACH, fragment));
        } else {
            fragment = getItem(position);
            transaction.doAddOp(container.getId(), fragment, tag, FragmentTransaction.OP_ADD);
        }
        transaction.commit();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.detach((Fragment) object);
        transaction.commit();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).mView == view;
    }
}
