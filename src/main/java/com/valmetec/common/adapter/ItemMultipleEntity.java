package com.valmetec.common.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of ListMultipleQuickAdapter: its type (1 text, 2 image, 3 image and text) and its text.
 */
public class ItemMultipleEntity implements MultiItemEntity {
    private final int itemType;
    private final String content;

    /**
     * itemType picks the row's layout: 1, 2 or 3, as listed above.
     */
    public ItemMultipleEntity(int itemType, String content) {
        this.itemType = itemType;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getContent() {
        return content;
    }
}
