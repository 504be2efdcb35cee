package com.brarenex.muslimguide.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import muslimguide.shared.core.app.TemplateStyle;

/**
 * Slot for a native ad, shown by the dialogs and screens that load one.
 */
public class TemplateView extends FrameLayout {

    public TemplateStyle styles;
    public f.e.b.a.a.z.b nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(f.e.b.a.a.z.b nativeAd) {
        this.nativeAd = nativeAd;
    }
}
