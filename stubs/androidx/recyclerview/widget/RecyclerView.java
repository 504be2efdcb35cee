package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/* Stand-in for androidx.recyclerview.widget.RecyclerView: a vertically scrolling list (rows of
   spanCount cells for a GridLayoutManager) holding one view holder per adapter item, created and
   bound anew each time the adapter reports a change. */
public class RecyclerView extends ScrollView {
    private final LinearLayout items;
    private Adapter adapter;
    private LayoutManager layout;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private boolean binding;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        layoutManager.recyclerView = this;
        rebuild();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.mObservable.views.remove(this);
        }
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.mObservable.views.add(this);
        }
        rebuild();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        // A change reported while the list is binding is dropped silently, while AndroidX throws
        // IllegalStateException when notified during layout.
        if (binding) {
            return;
        }
        binding = true;
        try {
            for (ViewHolder holder : holders) {
                holder.position = -1;
            }
            holders.clear();
            items.removeAllViews();
            if (adapter == null || layout == null) {
                return;
            }
            int span = layout.spanCount();
            LinearLayout row = null;
            for (int position = 0; position < adapter.getItemCount(); position++) {
                // A new holder is made and bound for every item on each change, always with view
                // type 0, while AndroidX recycles holders and asks the adapter for each item's
                // view type.
                ViewHolder holder = adapter.onCreateViewHolder(this, 0);
                holder.position = position;
                holders.add(holder);
                adapter.onBindViewHolder(holder, position);
                View view = holder.itemView;
                if (span <= 1) {
                    items.addView(view);
                    continue;
                }
                if (position % span == 0) {
                    row = new LinearLayout(getContext());
                    row.setWeightSum(span);
                    items.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                ViewGroup.LayoutParams given = view.getLayoutParams();
                LinearLayout.LayoutParams cell = new LinearLayout.LayoutParams(0, given == null ? LinearLayout.LayoutParams.WRAP_CONTENT : given.height, 1f);
                if (given instanceof MarginLayoutParams) {
                    MarginLayoutParams margins = (MarginLayoutParams) given;
                    cell.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
                }
                row.addView(view, cell);
            }
        } finally {
            binding = false;
        }
    }

    void scrollToItem(int position, int offset) {
        if (layout == null || position < 0 || position >= holders.size()) {
            return;
        }
        Runnable scroll = () -> {
            View view = items.getChildAt(position / Math.max(1, layout.spanCount()));
            if (view != null) {
                scrollTo(0, Math.max(0, view.getTop() - offset));
            }
        };
        scroll.run();
        post(scroll);
    }

    /* Stand-in for RecyclerView.LayoutManager: how the items are laid out. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        abstract int spanCount();
    }

    /* Stand-in for RecyclerView.AdapterDataObservable: notifyChanged rebuilds every list that shows the adapter. */
    public static class AdapterDataObservable {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        public void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.rebuild();
            }
        }
    }

    /* Stand-in for RecyclerView.Adapter: every notify rebuilds the lists showing it. */
    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        /**
         * Rebuilds every row, like notifyDataSetChanged, while AndroidX rebinds only the changed
         * item and animates it.
         */
        public void notifyItemChanged(int position) {
            mObservable.notifyChanged();
        }

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            mObservable.notifyChanged();
        }
    }

    /* Stand-in for RecyclerView.ViewHolder. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public int getAdapterPosition() {
            return position;
        }
    }
}
