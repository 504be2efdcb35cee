package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import f.h.a.a.d.d.e_2;
import f.h.a.g_2;

/** Stand-in for smarteist's SliderView: shows the adapter's current page; f() moves to the next. No indicator or timer. */
public class SliderView extends FrameLayout {
    private g_2 adapter;
    private int position;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(g_2 adapter) {
        this.adapter = adapter;
        position = 0;
        show();
    }

    public void setIndicatorAnimation(e_2 type) {
    }

    public void setAutoCycleDirection(int direction) {
    }

    public void setScrollTimeInSec(int seconds) {
    }

    public void f() {
        if (adapter == null || adapter.c() == 0) return;
        position = (position + 1) % adapter.c();
        show();
    }

    @SuppressWarnings("unchecked")
    private void show() {
        removeAllViews();
        if (adapter == null || adapter.c() == 0) return;
        g_2.a holder = adapter.onCreateViewHolder(this);
        if (holder == null) return;
        adapter.onBindViewHolder(holder, position);
        addView(holder.itemView);
    }
}
