/*
 * Clips an image view's drawing to a rounded rectangle the size of the view, rebuilding the clip
 * path on every draw so size changes are picked up.
 */
package com.comm.lib.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view whose corners are clipped round (6dp).
 */
public class RoundAngleImageView extends AppCompatImageView {

    private final Path path = new Path();

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts 6dp to pixels on each draw; at density 2.0 the corners get a 12px radius.
        float radius = 6 * getResources().getDisplayMetrics().density;
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw confines the image itself to the rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
