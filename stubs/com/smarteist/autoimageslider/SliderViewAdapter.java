package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for smarteist's SliderViewAdapter: Create and bind show nothing unless overridden. */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {
    public abstract int getCount();

    public VH onCreateViewHolder(ViewGroup parent) {
        return null;
    }

    public void onBindViewHolder(VH holder, int position) {
    }

    /** Stand-in for SliderViewAdapter.ViewHolder. */
    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
