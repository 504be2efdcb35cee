package com.smarteist.autoimageslider.IndicatorView.draw.data;

/** Stand-in for smarteist's indicator Orientation. */
public enum Orientation {
    HORIZONTAL
}
