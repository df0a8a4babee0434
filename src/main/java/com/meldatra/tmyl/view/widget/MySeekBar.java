/*
 * Draws tier labels on top of a normal SeekBar. Each section value is placed at its share of the
 * track width, centred, and on the bottom edge. The labels come from setSections and are drawn on
 * the next onDraw.
 */
package com.meldatra.tmyl.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A progress bar with tier marks: each section value is written with its unit under its place on
 * the bar.
 */
public class MySeekBar extends SeekBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long[] sections;
    private String unit;

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 10);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSections(long[] sections, String unit) {
        this.sections = sections;
        this.unit = unit;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is labelled until sections are set. A max of 0 is skipped because it is the
        // divisor below.
        if (sections == null || getMax() == 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (long section : sections) {
            // The arithmetic is done in long and truncates. Track width 300, no padding, max 1000,
            // section 250 → x = 75. Subtracting descent puts the text's lowest point on the view's
            // bottom edge.
            canvas.drawText(section + unit, getPaddingLeft() + width * section / getMax(), getHeight() - paint.descent(), paint);
        }
    }
}
