/*
 * Custom view drawing a round-capped arc clockwise from the top, whose sweep follows progress over
 * max. setProgressData drives progress with a linear animator, and setProgressColor picks one
 * solid colour or a sweep gradient; with no colours the paint keeps its default colour.
 */
package com.comm.lib.view.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring that fills from 0 to max over a given time, painted with a colour sweep.
 */
public class CircleProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int[] colors;
    private int max = 100;
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A 4dp stroke, converted with the display density.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setProgressColor(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    /**
     * Animates the ring from empty to full (max) in durationMs.
     */
    public void setProgressData(int durationMs, int max) {
        this.max = max;
        // Each animated value sets progress and redraws, so the arc grows at a steady rate over
        // durationMs.
        ValueAnimator animator = ValueAnimator.ofInt(0, max);
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (int) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on the oval's edge, so insetting by half its width keeps it inside
        // the view bounds.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (colors != null && colors.length > 1) {
            // A new gradient centred on the view at each draw; two or more colours are spread
            // around the full circle.
            paint.setShader(new SweepGradient(getWidth() / 2f, getHeight() / 2f, colors, null));
        } else if (colors != null && colors.length == 1) {
            paint.setColor(colors[0]);
        }
        // Starts at -90 degrees, 12 o'clock; progress 25 of max 100 sweeps 360 * 25 / 100 = 90
        // degrees, to 3 o'clock.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
    }
}
