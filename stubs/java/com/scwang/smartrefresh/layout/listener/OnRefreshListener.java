package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): its old names, handed on to
 * the served SmartRefreshLayout 3 kernel (io.github.scwang90).
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
