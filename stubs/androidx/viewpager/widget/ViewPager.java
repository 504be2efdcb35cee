package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/* Stand-in for androidx.viewpager.widget.ViewPager: keeps the pages around the current one
   (within the offscreen limit) made by its adapter, shows only the current page, and tells its
   listeners when another page is selected. */
public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private int current;
    private int offscreenLimit = 1;
    private final TreeMap<Integer, Object> pages = new TreeMap<>();
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private final ArrayList<OnAdapterChangeListener> adapterListeners = new ArrayList<>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        PagerAdapter old = adapter;
        if (old != null) {
            for (Map.Entry<Integer, Object> page : pages.entrySet()) {
                old.destroyItem(this, page.getKey(), page.getValue());
            }
            pages.clear();
            current = 0;
        }
        adapter = newAdapter;
        populate();
        for (OnAdapterChangeListener listener : new ArrayList<>(adapterListeners)) {
            listener.onAdapterChanged(this, old, newAdapter);
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(1, limit);
        populate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void addOnAdapterChangeListener(OnAdapterChangeListener listener) {
        adapterListeners.add(listener);
    }

    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (Iterator<Map.Entry<Integer, Object>> it = pages.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Object> page = it.next();
            if (page.getKey() >= count || Math.abs(page.getKey() - current) > offscreenLimit) {
                it.remove();
                adapter.destroyItem(this, page.getKey(), page.getValue());
            }
        }
        for (int position = Math.max(0, current - offscreenLimit); position < count && position <= current + offscreenLimit; position++) {
            if (!pages.containsKey(position)) {
                pages.put(position, adapter.instantiateItem(this, position));
            }
        }
        for (int n = 0; n < getChildCount(); n++) {
            showIfCurrent(getChildAt(n));
        }
    }

    /**
     * Pages other than the current one are hidden with GONE and cannot be swiped to, while
     * AndroidX lays pages side by side and lets the user drag between them.
     */
    private void showIfCurrent(View child) {
        Object page = pages.get(current);
        child.setVisibility(adapter != null && page != null && adapter.isViewFromObject(child, page) ? VISIBLE : GONE);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showIfCurrent(child);
    }

    /* Stand-in for ViewPager.OnPageChangeListener. */
    public interface OnPageChangeListener {
        /**
         * Only onPageSelected is ever called here, because there is no dragging or scroll
         * animation, so onPageScrolled and onPageScrollStateChanged never fire as they do in
         * AndroidX.
         */
        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }

    /* Stand-in for ViewPager.OnAdapterChangeListener. */
    public interface OnAdapterChangeListener {
        void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter);
    }
}
