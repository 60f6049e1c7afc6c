/*
 * Lays out the adapter's thumbnails, capped at nine, as equal squares three per row: setAdapter
 * replaces every child and wires each to the adapter's click handler with its index, onMeasure
 * sizes each child and the height from the row count, and onLayout puts child i at column i % 3,
 * row i / 3.
 */
package com.valmetec.common.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sunfusheng.GlideImageView;

/**
 * Up to nine pictures in rows of three square cells; a tap goes to the adapter.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX = 9;
    private static final int COLUMNS = 3;
    private final int gap;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap is 4 dp turned into pixels once, e.g. 8 px at density 2.0.
        gap = Math.round(4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        removeAllViews();
        int count = Math.min(MAX, adapter.getImageInfo().size());
        for (int i = 0; i < count; i++) {
            GlideImageView image = new GlideImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.load(adapter.getImageInfo().get(i).getThumbnailUrl(), android.R.color.darker_gray);
            // index copies i so each click reports its own position; the lambda needs an
            // effectively final value.
            int index = i;
            image.setOnClickListener(v -> adapter.onImageItemClick(getContext(), this, index, adapter.getImageInfo()));
            addView(image);
        }
    }

    private int cellSize(int width) {
        // E.g. width 330, no padding, gap 8: (330 - 16) / 3 = 104 px per cell; integer division
        // drops any remainder.
        return (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        // Rounds up: 4 children give (4 + 2) / 3 = 2 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // With no children the height is 0, which avoids a negative gap term from rows - 1.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
