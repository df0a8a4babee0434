/*
 * Draws a two-thumb range picker and keeps the picked span inside [rangeMin, rangeMax] with min
 * never above max. Values set in code pass through setValue, which orders and clamps them. Touches
 * map an x position back to a value and move one thumb. Both paths redraw and notify the listener,
 * with isFromUser telling them apart.
 */
package com.evsalia.secretchat.view.widget.pb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs picking a range inside [min, max]; a touch drags the nearer thumb.
 */
public class RangeSeekBar extends View {

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius: 10dp converted to pixels. It also sets the track inset, the line width and the
     * view height.
     */
    private final float radius;
    private float rangeMin = 0f;
    private float rangeMax = 100f;
    private float minValue = 0f;
    private float maxValue = 100f;
    /**
     * Set on ACTION_DOWN and kept for the rest of the gesture, so a drag keeps moving the thumb it
     * started on.
     */
    private boolean draggingMin;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setRange(float min, float max) {
        rangeMin = min;
        rangeMax = max;
        // Re-applies the current values so they are clamped to the new bounds.
        setValue(minValue, maxValue);
    }

    public void setValue(float min, float max) {
        // The arguments are ordered first. For example, setValue(80, 20) on 0..100 gives min 20
        // and max 80; setValue(-5, 120) gives 0 and 100.
        minValue = Math.max(rangeMin, Math.min(min, max));
        maxValue = Math.min(rangeMax, Math.max(min, max));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, minValue, maxValue, false);
        }
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is fixed at three radii; the width follows the parent's spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (radius * 3));
    }

    private float xOf(float value) {
        // Maps a value linearly onto [radius, width - radius] so the thumbs never overhang the
        // edges. Width 220, radius 10, range 0..100: value 50 → 10 + 200 × 0.5 = 110.
        return radius + (getWidth() - 2 * radius) * (value - rangeMin) / (rangeMax - rangeMin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(radius / 3);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(Color.parseColor("#F75197"));
        canvas.drawLine(xOf(minValue), y, xOf(maxValue), y, paint);
        canvas.drawCircle(xOf(minValue), y, radius, paint);
        canvas.drawCircle(xOf(maxValue), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is the inverse of xOf, clamped to the range: with the same sizes, x = 110 → 50 and
        // x = 0 → 0.
        float value = rangeMin + (event.getX() - radius) / (getWidth() - 2 * radius) * (rangeMax - rangeMin);
        value = Math.max(rangeMin, Math.min(rangeMax, value));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The ties go to the max thumb. With min 20, max 80 and a touch at 50, both distances
            // are 30, so max moves to 50.
            draggingMin = Math.abs(value - minValue) < Math.abs(value - maxValue);
        }
        if (draggingMin) {
            // Each thumb stops at the other one, so the thumbs never cross.
            minValue = Math.min(value, maxValue);
        } else {
            maxValue = Math.max(value, minValue);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, minValue, maxValue, true);
        }
        return true;
    }
}
