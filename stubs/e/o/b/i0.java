package e.o.b;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

/* Stand-in for androidx.fragment.app.FragmentPagerAdapter (obfuscated e.o.b.i0): each page is the
   fragment p(position), added to the pager through the given manager; c() is the page count and
   e(int) the page title. */
public abstract class i0 extends PagerAdapter {
    private final b0 manager;

    public i0(b0 manager, int behavior) {
        this.manager = manager;
    }

    public abstract int c();

    public abstract Fragment p(int position);

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.I(tag);
        a transaction = new a(manager);
        if (fragment != null) {
            transaction.b(new k0.a(k0.OP_ATTACH, fragment));
        } else {
            fragment = p(position);
            transaction.f(container.getId(), fragment, tag, k0.OP_ADD);
        }
        transaction.d();
        return fragment;
    }

    public CharSequence e(int position) {
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return e(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        a transaction = new a(manager);
        transaction.l((Fragment) object);
        transaction.d();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).mView == view;
    }
}
