package com.chad.library.adapter.base;

import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): the draggable
 * adapter; no caller turns dragging on, so it is a plain BaseQuickAdapter.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
