package com.evsalia.secretchat.view.widget.pb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs choosing a range; dragging moves the nearer thumb.
 */
public class RangeSeekBar extends View {
    private static final int PAD = 40;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0;
    private float max = 100;
    private float low = 0;
    private float high = 100;
    private OnRangeChangedListener listener;

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(2 * PAD);
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public void setValue(float low, float high) {
        this.low = Math.max(min, low);
        this.high = Math.min(max, high);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, this.low, this.high, false);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float x(float value) {
        return PAD + (getWidth() - 2 * PAD) * (value - min) / (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(PAD, y - 3, getWidth() - PAD, y + 3, paint);
        paint.setColor(Color.rgb(0xFF, 0x57, 0x22));
        canvas.drawRect(x(low), y - 3, x(high), y + 3, paint);
        canvas.drawCircle(x(low), y, PAD / 2f, paint);
        canvas.drawCircle(x(high), y, PAD / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = min + (event.getX() - PAD) / (getWidth() - 2 * PAD) * (max - min);
        value = Math.max(min, Math.min(max, value));
        if (Math.abs(value - low) < Math.abs(value - high)) {
            low = value;
        } else {
            high = value;
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, low, high, true);
        }
        return true;
    }
}
