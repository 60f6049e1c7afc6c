/*
 * A section-list entry that is either a header, with its title and an isMore flag, or an item
 * wrapping a MediaStore.Video. For items the flag stays false unless setMore is called.
 */
package com.valmetec.common.adapter;

import android.provider.MediaStore;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ItemSectionEntity extends SectionEntity<MediaStore.Video> {

    public ItemSectionEntity(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public ItemSectionEntity(MediaStore.Video video) {
        super(video);
    }

    private boolean isMore;

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean isMore) {
        this.isMore = isMore;
    }
}
