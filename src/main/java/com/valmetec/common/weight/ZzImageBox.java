/*
 * Keeps a list of local image paths and rebuilds all children from it on every change: addImage
 * and removeImage edit the list and call refresh, which adds one cell per path, an image with a
 * delete mark, then the add cell while the count is under nine. Taps only report to the listener;
 * the box removes nothing by itself, so the listener must call removeImage to drop a picture.
 */
package com.valmetec.common.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a post, four to a row, each with a delete mark, and an add cell while
 * there are fewer than nine.
 */
public class ZzImageBox extends ViewGroup {
    private static final int MAX = 9;
    private static final int COLUMNS = 4;
    /**
     * The list order gives each cell's position; the add cell, when present, always comes last.
     */
    private final List<String> images = new ArrayList<>();
    private final int gap;
    private OnImageClickListener listener;

    public ZzImageBox(Context context) {
        this(context, null);
    }

    public ZzImageBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp in pixels, e.g. 12 px at density 2.0.
        gap = Math.round(6 * getResources().getDisplayMetrics().density);
        // refresh here shows just the add cell, since the list starts empty.
        refresh();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return images.size();
    }

    public void addImage(String path) {
        images.add(path);
        refresh();
    }

    public void removeImage(int position) {
        // position is a list index; out of range, List.remove throws IndexOutOfBoundsException.
        // Later pictures shift down by one, and refresh rebinds the listeners to the new
        // positions.
        images.remove(position);
        refresh();
    }

    private void refresh() {
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            // position and path are copied so each listener reports its own cell's values.
            int position = i;
            String path = images.get(i);
            FrameLayout cell = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(new File(path)).into(image);
            image.setOnClickListener(v -> {
                if (listener != null) listener.onImageClick(position, path, path, 0, image, "");
            });
            cell.addView(image);
            TextView delete = label("×", 0x99000000, Color.WHITE);
            delete.setOnClickListener(v -> {
                if (listener != null) listener.onDeleteClick(position, path, path, 0, "");
            });
            // The delete mark is a 20 dp square pinned to the cell's top-right corner.
            int size = Math.round(20 * getResources().getDisplayMetrics().density);
            cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.TOP));
            addView(cell);
        }
        // With nine pictures no add cell is made, so the child count stays nine.
        if (images.size() < MAX) {
            TextView add = label("+", 0xFFF2F2F2, 0xFF808080);
            add.setTextSize(28);
            add.setOnClickListener(v -> {
                if (listener != null) listener.onAddClick();
            });
            addView(add);
        }
    }

    private TextView label(String text, int background, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(color);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(background);
        view.setBackground(shape);
        return view;
    }

    private int cellSize(int width) {
        return (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        // Counts the add cell too: 3 pictures plus add = 4 children = 1 row; 4 pictures plus add =
        // 2 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // rows is at least 1 here, since refresh always leaves the add cell or nine pictures.
        setMeasuredDimension(width, rows * cell + Math.max(0, rows - 1) * gap + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    /**
     * Taps on a picture (its position and path; type 0 is a picture), on its delete mark, and on
     * the add cell.
     */
    public interface OnImageClickListener {
        /**
         * From this box url and path are the same local path, type is 0 and longImage is empty.
         */
        void onDeleteClick(int position, String url, String path, int type, String longImage);

        void onAddClick();

        void onImageClick(int position, String url, String path, int type, ImageView imageView, String longImage);
    }
}
