/*
 * Shows strings in rows built from item_img_text_view and sets each string as the row's text. Row
 * dragging comes from the parent adapter class.
 */
package com.valmetec.common.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.common.R;

import java.util.List;

public class ListDragAdapter extends BaseItemDraggableAdapter<String,BaseViewHolder> {


    public ListDragAdapter(List<String> data) {
        super(R.layout.item_img_text_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_multiple_tv, item);
    }
}
