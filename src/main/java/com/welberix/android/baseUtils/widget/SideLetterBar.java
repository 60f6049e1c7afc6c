/*
 * Draws the letters spread evenly down its height and, while the finger is down or moving, reports
 * the letter under the touch point.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A–Z index beside a list: touching a letter reports it to the listener.
 */
public class SideLetterBar extends View {
    private static final String[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener listener;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF666666);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each entry gets an equal slice of the height.
        float height = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Subtracting half of ascent plus descent moves the baseline so the glyph is
            // vertically centred in its slot, since ascent is negative.
            canvas.drawText(LETTERS[i], getWidth() / 2f, height * i + height / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the touch position to a slot; with 26 entries and a height of 520, y = 100 gives
        // 100 / 520 × 26 = 5.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Touches above or below the bar give an index out of range and are ignored; the range
        // check also rules out a null listener.
        if (listener != null && index >= 0 && index < LETTERS.length
                && event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
            listener.onLetterChanged(LETTERS[index]);
        }
        // Consuming every event keeps the move events arriving for the whole gesture.
        return true;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
