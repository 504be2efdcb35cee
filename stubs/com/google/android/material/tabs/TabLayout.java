package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/* Stand-in for com.google.android.material.tabs.TabLayout: a row with one tab per page of the
   ViewPager it is set up with, titled by the adapter; tapping a tab moves the pager, and the tab
   of the pager's current page is the selected one. */
public class TabLayout extends LinearLayout {
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private ViewPager pager;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library, a null pager is not accepted, and listeners added to a pager by an
     * earlier call are never removed.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        // Only a new adapter repopulates the tabs; unlike the library, notifyDataSetChanged on the
        // same adapter does not.
        viewPager.addOnAdapterChangeListener((vp, oldAdapter, newAdapter) -> populate());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        populate();
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    private void populate() {
        removeAllViews();
        tabs.clear();
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            return;
        }
        setOrientation(HORIZONTAL);
        for (int n = 0; n < adapter.getCount(); n++) {
            Tab tab = new Tab(this, n, adapter.getPageTitle(n));
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int n = 0; n < tabs.size(); n++) {
            tabs.get(n).view.setSelected(n == position);
            tabs.get(n).view.setAlpha(n == position ? 1f : 0.5f);
        }
    }

    /* Stand-in for TabLayout.Tab: parent is its TabLayout. */
    public static class Tab {
        public TabLayout parent;
        final TextView view;

        Tab(TabLayout parent, int position, CharSequence title) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(title);
            view.setOnClickListener(v -> parent.pager.setCurrentItem(position));
        }

        public Tab setIcon(Drawable icon) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            return this;
        }
    }
}
