package com.brarenex.muslimguide.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import muslimguide.shared.core.app.TemplateStyle;

/**
 * Slot for a native ad, shown by the dialogs and screens that load one.
 */
public class TemplateView extends FrameLayout {

    public TemplateStyle styles;
    public UnifiedNativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
