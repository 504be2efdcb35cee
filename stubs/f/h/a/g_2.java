package f.h.a;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for smarteist's SliderViewAdapter (obfuscated); c() is getCount. Create and bind show nothing unless overridden. */
public abstract class g_2<VH extends g_2.a> {
    public abstract int c();

    public VH onCreateViewHolder(ViewGroup parent) {
        return null;
    }

    public void onBindViewHolder(VH holder, int position) {
    }

    /** Stand-in for SliderViewAdapter.ViewHolder. */
    public static abstract class a {
        public final View itemView;

        public a(View itemView) {
            this.itemView = itemView;
        }
    }
}
