package androidx.recyclerview.widget;

import android.content.Context;

/* Stand-in for androidx.recyclerview.widget.LinearLayoutManager: a vertical list; M0 =
   scrollToPosition, C1 = scrollToPositionWithOffset. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
    }

    @Override
    int spanCount() {
        return 1;
    }

    public void M0(int position) {
        scrollToPositionWithOffset(position, 0);
    }

    public void C1(int position, int offset) {
        scrollToPositionWithOffset(position, offset);
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView != null) {
            recyclerView.scrollToItem(position, offset);
        }
    }
}
