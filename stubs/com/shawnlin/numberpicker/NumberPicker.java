package com.shawnlin.numberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for shawnlin's NumberPicker: "+" and "-" step the value between -60 and 60 and tell the listener. */
public class NumberPicker extends LinearLayout {

    /** Stand-in for NumberPicker.OnValueChangeListener. */
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    /**
     * The range is fixed at -60..60 here; the library sets it with setMinValue and setMaxValue or
     * from XML attributes, which this constructor does not read.
     */
    private final int minValue = -60;
    private final int maxValue = 60;
    private final TextView valueView;
    private int value;
    private OnValueChangeListener listener;

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(button("+", 1));
        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        valueView.setTextSize(20);
        addView(valueView);
        addView(button("-", -1));
        setValue(0);
    }

    private TextView button(String label, int step) {
        TextView button = new TextView(getContext());
        button.setText(label);
        button.setTextSize(24);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(v -> {
            int old = value;
            setValue(value + step);
            if (value != old && listener != null) listener.onValueChange(this, old, value);
        });
        return button;
    }

    public void setValue(int value) {
        this.value = Math.max(minValue, Math.min(maxValue, value));
        valueView.setText(String.valueOf(this.value));
    }

    public int getValue() {
        return value;
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }
}
