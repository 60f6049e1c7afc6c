/*
 * Clips the drawn image to a circle or to a rectangle whose four corners can each have their own
 * radius. The setters store the radii and invalidate, and onDraw rebuilds the clip path from the
 * current size before letting the image draw inside it.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView clipped to a circle (type 0) or to a rectangle with its own radius at each corner
 * (type 1).
 */
public class RoundImageView extends AppCompatImageView {
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    /**
     * Defaults to the rounded rectangle with all radii zero, which draws square until a corner is
     * set.
     */
    private int type = TYPE_ROUND;
    /**
     * Each corner is an x and y radius pair, going clockwise from the top left, which is the
     * layout Path.addRoundRect expects.
     */
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public void setLeftTopCornerRadius(int radius) {
        setCorner(0, radius);
    }

    public void setRightTopCornerRadius(int radius) {
        setCorner(1, radius);
    }

    public void setRightBottomCornerRadius(int radius) {
        setCorner(2, radius);
    }

    public void setLeftBottomCornerRadius(int radius) {
        setCorner(3, radius);
    }

    /**
     * Writes the same value to x and y so the corner is circular; for example, corner 2 (bottom
     * right) writes indexes 4 and 5.
     */
    private void setCorner(int corner, int radius) {
        radii[corner * 2] = radius;
        radii[corner * 2 + 1] = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so size changes are picked up.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        if (type == TYPE_CIRCLE) {
            // The circle fits the shorter side; a 200 by 100 view gets radius 50 centred at (100,
            // 50).
            path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, radii, Path.Direction.CW);
        }
        // Saving and restoring keeps the clip from leaking into later drawing on the same canvas.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
