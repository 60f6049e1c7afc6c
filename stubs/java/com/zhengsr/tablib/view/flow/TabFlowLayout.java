package com.zhengsr.tablib.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the tab bar TabFlowLayout of com.zhengsr.tablib (not served by any registry): the
 * app only places it in a layout, so it is a plain row.
 */
public class TabFlowLayout extends LinearLayout {

    public TabFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
