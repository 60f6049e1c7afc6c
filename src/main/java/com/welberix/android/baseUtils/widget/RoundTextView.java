/*
 * Builds a rounded background from XML attributes, with one colour for the normal state and one
 * for the selected state.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welberix.android.baseUtils.R;

/**
 * A TextView on a rounded background of rtv_background, or rtv_background_selected while selected.
 */
public class RoundTextView extends AppCompatTextView {

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        float radius = a.getDimension(R.styleable.RoundTextView_rtv_radius, 0);
        // Without rtv_background no background is set, and the view keeps whatever background it
        // already had, ignoring the radius and the selected colour.
        if (a.hasValue(R.styleable.RoundTextView_rtv_background)) {
            int color = a.getColor(R.styleable.RoundTextView_rtv_background, 0);
            // When no selected colour is given, the selected state uses the normal colour, so
            // selection looks the same.
            int selected = a.getColor(R.styleable.RoundTextView_rtv_background_selected, color);
            StateListDrawable background = new StateListDrawable();
            // StateListDrawable uses the first matching entry, so the selected state must be added
            // before the empty catch-all state; in the reverse order, the selected colour would
            // never show.
            background.addState(new int[]{android.R.attr.state_selected}, rounded(selected, radius));
            background.addState(new int[]{}, rounded(color, radius));
            setBackground(background);
        }
        a.recycle();
    }

    private static GradientDrawable rounded(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
