/*
 * onInterceptTouchEvent records downX on a press and takes over the gesture once a move goes to
 * its right. onTouchEvent then drags the last child by that offset and settles it open or closed
 * on release. drawChild tints children by how far the panel is open: the panel gains its slider
 * colour and the other children lose their covered colour.
 */
package com.brarenex.muslimguide.app.quickaccess;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.prayer.main.core.callbacks.PanelSlideListener;

/**
 * A sliding panel: the last child slides to the right over the first one. Dragged past half of
 * the width it opens and tells its {@link PanelSlideListener}; otherwise it slides back.
 */
public class SlidePanelCustom extends FrameLayout {

    public int sliderFadeColor, coveredFadeColor;
    public PanelSlideListener panelSlideListener;
    public float downX;

    public SlidePanelCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderFadeColor(int color) {
        sliderFadeColor = color;
    }

    /** Sets the colour laid over the covered (first) child while the panel is closed. */
    public void setCoveredFadeColor(int color) {
        coveredFadeColor = color;
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        panelSlideListener = listener;
    }

    public View getPanel() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
            downX = event.getX();
        // Leftward or zero movement is left to the children. For example, a press at x 100
        // followed by a move to 103 is taken over.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getX() - downX > 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View panel = getPanel();
        // Clamped at 0, so dragging left of the press point keeps the panel in place instead of
        // moving it left.
        float offset = Math.max(0, event.getX() - downX);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                panel.setTranslationX(offset);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Opens past half the width. In a 1080-pixel view, a release at offset 600 opens
                // the panel and one at 500 slides it back; a cancel always slides back.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && offset > getWidth() / 2f) {
                    panel.setTranslationX(getWidth());
                    if (panelSlideListener != null)
                        panelSlideListener.onPanelOpened(panel);
                } else {
                    panel.animate().translationX(0).start();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        // Fraction open, capped at 1: a translation of 270 in a width of 1080 gives 0.25. A zero
        // width yields 0 instead of a division by zero.
        float open = getWidth() == 0 ? 0 : Math.min(1, getPanel().getTranslationX() / getWidth());
        int color = child == getPanel() ? sliderFadeColor : coveredFadeColor;
        // Scales the tint alpha, so a covered colour with alpha 200 at 0.25 open is drawn at alpha
        // 150.
        float fade = child == getPanel() ? open : 1 - open;
        if (Color.alpha(color) > 0 && fade > 0) {
            canvas.save();
            // Clips to the child's shifted bounds and draws after the child, so only that child's
            // area is tinted.
            canvas.clipRect(child.getLeft() + child.getTranslationX(), child.getTop(), child.getRight() + child.getTranslationX(), child.getBottom());
            canvas.drawColor(Color.argb((int) (Color.alpha(color) * fade), Color.red(color), Color.green(color), Color.blue(color)));
            canvas.restore();
        }
        return result;
    }
}
