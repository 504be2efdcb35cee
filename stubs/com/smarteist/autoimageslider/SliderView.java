package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;


/** Stand-in for smarteist's SliderView: shows the adapter's current page; startAutoCycle() moves to the next. No indicator or timer. */
public class SliderView extends FrameLayout {
    private SliderViewAdapter adapter;
    private int position;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        position = 0;
        show();
    }

    /**
     * Empty here, as are the direction and scroll-time setters below; the library applies these to
     * its page indicator and cycling timer.
     */
    public void setIndicatorAnimation(IndicatorAnimationType type) {
    }

    public void setAutoCycleDirection(int direction) {
    }

    public void setScrollTimeInSec(int seconds) {
    }

    public void startAutoCycle() {
        if (adapter == null || adapter.getCount() == 0) return;
        position = (position + 1) % adapter.getCount();
        show();
    }

    @SuppressWarnings("unchecked")
    private void show() {
        removeAllViews();
        if (adapter == null || adapter.getCount() == 0) return;
        SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
        if (holder == null) return;
        adapter.onBindViewHolder(holder, position);
        addView(holder.itemView);
    }
}
