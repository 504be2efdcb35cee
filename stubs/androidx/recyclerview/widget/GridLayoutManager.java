package androidx.recyclerview.widget;

import android.content.Context;

/* Stand-in for androidx.recyclerview.widget.GridLayoutManager: rows of spanCount items. */
public class GridLayoutManager extends LinearLayoutManager {
    private final int spans;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // Nothing checks that spanCount is at least 1, while AndroidX throws
        // IllegalArgumentException for such a count.
        spans = spanCount;
    }

    @Override
    int spanCount() {
        return spans;
    }
}
