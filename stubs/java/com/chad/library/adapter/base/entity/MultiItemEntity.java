package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): a row that says
 * which of the adapter's layouts it uses.
 */
public interface MultiItemEntity {
    int getItemType();
}
