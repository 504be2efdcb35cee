package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Stand-in for dinuscxj's CircleProgressBar: a ProgressBar drawn as a ring with the formatter's text in it (none when null). */
public class CircleProgressBar extends ProgressBar {

    /** Stand-in for CircleProgressBar.ProgressFormatter. */
    public interface ProgressFormatter {
        CharSequence format(int progress, int max);
    }

    private ProgressFormatter formatter = (progress, max) -> (max == 0 ? 0 : progress * 100 / max) + "%";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgressFormatter(ProgressFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float stroke = size / 12;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = size / 2 - stroke;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // Colors and stroke width are fixed here and no XML attributes are read, while the library
        // takes its ring and text styling from the view's attributes.
        paint.setColor(0xFFD6D6D6);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF2E7D32);
        canvas.drawArc(oval, -90, getMax() == 0 ? 0 : 360f * getProgress() / getMax(), false, paint);
        if (formatter == null) return;
        CharSequence text = formatter.format(getProgress(), getMax());
        if (text == null) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF212121);
        paint.setTextSize(size / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text.toString(), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
