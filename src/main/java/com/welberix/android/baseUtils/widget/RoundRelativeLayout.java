/*
 * Rounds the corners of its own content by giving the view a rounded-rectangle outline and
 * clipping to that outline.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import com.welberix.android.baseUtils.R;

/**
 * A RelativeLayout whose content is clipped to corners of radius rrl_radius.
 */
public class RoundRelativeLayout extends RelativeLayout {

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRelativeLayout);
        // When rrl_radius is not given, the radius is 0 and the corners stay square.
        float radius = a.getDimension(R.styleable.RoundRelativeLayout_rrl_radius, 0);
        a.recycle();
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is computed from the view's current width and height, so it follows
                // resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this flag the outline would only shape the shadow and would not clip the
        // children.
        setClipToOutline(true);
    }
}
