/*
 * Draws a pill-shaped on/off switch from one boolean: setChecked stores it and requests a redraw,
 * onDraw paints track and thumb from it, and a click flips it and then reports to the listener.
 */
package com.comm.lib.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round thumb; a click toggles it.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton button, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The state flips before the listener runs, so the listener's flag and isChecked both give
        // the new value.
        setOnClickListener(v -> {
            setChecked(!checked);
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Shows a state; only the user's tap tells the listener (screens set the switch to show what
     * the server or the settings hold).
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 48x28dp default unless the parent fixes the size or caps it lower;
        // at density 2 with no limit the view is 96x56px.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor(checked ? Color.parseColor("#FF4A6A") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
        paint.setColor(Color.WHITE);
        // The thumb centres r in from the left or right end and has radius r-3, leaving a 3px ring
        // of track; at height 56 that is r 28 and a 25px thumb.
        canvas.drawCircle(checked ? w - r : r, r, r - 3, paint);
    }
}
