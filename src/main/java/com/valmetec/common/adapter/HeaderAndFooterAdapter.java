/*
 * Shows a list of strings, one per row, and writes each string into the item_multiple_tv text view
 * of the row layout the caller passes to the constructor.
 */
package com.valmetec.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.common.R;

import java.util.List;

public class HeaderAndFooterAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public HeaderAndFooterAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_multiple_tv, item);
    }
}
