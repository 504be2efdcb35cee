package com.brarenex.muslimguide.app.prayers.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * Draws the sun's path over the day: the horizon, an arc from sunrise to maghrib, a mark at each
 * of the six times (fajr, sunrise, dhuhr, asr, maghrib, isha) and the sun at the current time.
 */
public class PrayerSunView extends View {
    public Date[] times;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PrayerSunView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void set(Date[] times) {
        this.times = times;
        invalidate();
    }

    /** Position of a time across the width, midnight to midnight. */
    private float x(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return getWidth() * (c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)) / 1440f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (times == null) {
            return;
        }
        float horizon = getHeight() * 0.8f;
        float rise = x(times[1]);
        float set = x(times[4]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor("#9E9E9E"));
        canvas.drawLine(0, horizon, getWidth(), horizon, paint);
        paint.setColor(Color.parseColor("#FFA000"));
        RectF path = new RectF(rise, horizon * 0.15f, set, horizon * 1.85f);
        canvas.drawArc(path, 180, 180, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#2E7D32"));
        for (Date time : times) {
            canvas.drawCircle(x(time), horizon, 6, paint);
        }
        float now = x(new Date());
        if (now > rise && now < set) {
            double angle = Math.PI * (now - rise) / (set - rise);
            float sunY = horizon - (float) Math.sin(angle) * horizon * 0.85f;
            paint.setColor(Color.parseColor("#FFC107"));
            canvas.drawCircle(now, sunY, 14, paint);
        }
    }
}
