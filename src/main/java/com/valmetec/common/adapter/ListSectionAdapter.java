/*
 * Lists SectionEntity items, inflating one layout for section headers and another for ordinary
 * items.
 */
package com.valmetec.common.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class ListSectionAdapter extends BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> {


    public ListSectionAdapter(int sectionHeadResId, int layoutResId, List<SectionEntity> data) {
        // This constructor takes the header layout first but hands the item layout first to the
        // parent, so callers must keep this order.
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {

        }

    @Override
    protected void convert(BaseViewHolder helper, SectionEntity item) {

    }

}
