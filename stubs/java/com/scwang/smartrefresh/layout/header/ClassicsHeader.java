package com.scwang.smartrefresh.layout.header;

import android.content.Context;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): its old names, handed on to
 * the served SmartRefreshLayout 3 kernel (io.github.scwang90).
 */
public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }
}
