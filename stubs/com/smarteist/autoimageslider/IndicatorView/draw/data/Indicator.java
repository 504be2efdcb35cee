package com.smarteist.autoimageslider.IndicatorView.draw.data;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/** Stand-in for smarteist's page-indicator Indicator: its sizes and count, a horizontal worm. */
public class Indicator {
    public int radius;
    public int padding;
    public int paddingLeft;
    public int paddingTop;
    public int stroke;
    public int count;

    public IndicatorAnimationType getAnimationType() {
        return IndicatorAnimationType.WORM;
    }

    public Orientation getOrientation() {
        return Orientation.HORIZONTAL;
    }
}
