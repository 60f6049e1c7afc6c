package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): its old names, handed on to
 * the served SmartRefreshLayout 3 kernel (io.github.scwang90).
 */
public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }
}
