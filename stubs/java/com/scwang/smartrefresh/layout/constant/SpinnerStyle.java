package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): its old names, handed on to
 * the served SmartRefreshLayout 3 kernel (io.github.scwang90).
 */
public class SpinnerStyle {
    public static final com.scwang.smart.refresh.layout.constant.SpinnerStyle Translate =
            com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate;
}
