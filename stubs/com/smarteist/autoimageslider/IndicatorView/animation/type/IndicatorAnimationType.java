package com.smarteist.autoimageslider.IndicatorView.animation.type;

/** Stand-in for smarteist's IndicatorAnimationType. */
public enum IndicatorAnimationType {
    WORM, DROP
}
