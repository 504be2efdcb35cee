package androidx.recyclerview.widget;

import android.content.Context;

/* Stand-in for androidx.recyclerview.widget.LinearLayoutManager: a vertical list. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    /**
     * Orientation and reverseLayout are ignored and items always stack top to bottom, unlike
     * AndroidX.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    @Override
    int spanCount() {
        return 1;
    }

    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, 0);
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView != null) {
            recyclerView.scrollToItem(position, offset);
        }
    }
}
