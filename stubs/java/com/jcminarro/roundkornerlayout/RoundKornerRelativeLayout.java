// Stand-in for RoundKornerLayout's RoundKornerRelativeLayout: a RelativeLayout whose children are
// clipped to rounded corners.
package com.jcminarro.roundkornerlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundKornerRelativeLayout extends RelativeLayout {
    /** x/y radius pairs: top-left, top-right, bottom-right, bottom-left. */
    private final float[] radii = new float[8];
    private final Path path = new Path();

    public RoundKornerRelativeLayout(Context context) {
        this(context, null);
    }

    /**
     * Corner radius attributes from XML are not read, unlike RoundKornerLayout, so corners stay
     * square until setCornerRadius is called.
     */
    public RoundKornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(float radius, CornerType cornerType) {
        int corner = cornerType.ordinal() - 1;
        for (int i = 0; i < 4; i++) {
            if (cornerType == CornerType.ALL || i == corner) {
                radii[2 * i] = radius;
                radii[2 * i + 1] = radius;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
