/*
 * A frame layout that passes the window insets it receives to each child and returns them as
 * received. Adding a child requests a new insets pass, so a child added later also gets the
 * current insets.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * 仅拦截子布局的WindowInsets但不接起消费，直接将该事件传递给子控件
 */

public class ImmerseFrameLayout extends FrameLayout {
    public ImmerseFrameLayout(Context context) {
        this(context, null);
    }

    public ImmerseFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImmerseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            // Each child is given the same incoming insets, not what the child before it left
            // over, so siblings can all apply the same system bars.
            child.dispatchApplyWindowInsets(insets);
        }
        // Returning the insets as received keeps them unconsumed for the rest of the window's
        // dispatch.
        return insets;
    }
}
