/*
 * Builds its three parts in code: a back text, a centred title and a row of image actions, each as
 * tall as the bar and pinned to the bottom. Immersive mode adds top padding of the status bar's
 * height, so the bar grows upward under a transparent status bar while its content stays below it.
 * Actions are added one by one to the right-hand row.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A screen's title row: a back text on the left, the title in the middle, image actions on the
 * right. Immersive, it also pads itself by the status bar's height.
 */
public class TitleBar extends FrameLayout {
    private final TextView leftText;
    private final TextView titleText;
    private final LinearLayout actions;
    /**
     * 48 dp in pixels, used as the height of every child and as the size of each action.
     */
    private final int barHeight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = dp(48);
        setBackgroundColor(Color.WHITE);
        leftText = new TextView(context);
        // The back text has no click listener until setLeftClickListener sets one.
        leftText.setText("返回");
        leftText.setTextColor(0xFF333333);
        leftText.setGravity(Gravity.CENTER_VERTICAL);
        leftText.setPadding(dp(15), 0, dp(15), 0);
        // Pinning children to the bottom keeps them under any top padding that setImmersive adds.
        addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.START | Gravity.BOTTOM));
        titleText = new TextView(context);
        titleText.setTextColor(0xFF333333);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setGravity(Gravity.CENTER);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        actions = new LinearLayout(context);
        addView(actions, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.BOTTOM));
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setImmersive(boolean immersive) {
        int top = 0;
        if (immersive) {
            // Reads the platform's status-bar height dimension; if it cannot be found, the padding
            // stays 0.
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            top = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        }
        // Replaces all four paddings, so calling this with false removes the status-bar padding
        // again.
        setPadding(0, top, 0, 0);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        leftText.setOnClickListener(listener);
    }

    public void setLeftVisible(boolean visible) {
        leftText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void addAction(Action action) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(action.getDrawable());
        view.setPadding(dp(12), dp(12), dp(12), dp(12));
        view.setOnClickListener(action::performAction);
        // Each action is a square of bar height, added after the earlier ones, so the last one
        // added sits furthest to the right.
        actions.addView(view, new LinearLayout.LayoutParams(barHeight, barHeight));
    }

    private int dp(float value) {
        // For example, 12 dp at density 3 gives 36 pixels; the result is truncated, not rounded.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface Action {
        int getDrawable();

        void performAction(View view);
    }

    /**
     * Fixes the drawable, leaving only performAction for each subclass to supply.
     */
    public abstract static class ImageAction implements Action {
        private final int drawable;

        public ImageAction(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }
    }
}
