/*
 * Shows ItemMultipleEntity rows in three layouts keyed by item type: 1 for text, 2 for an image
 * and 3 for image with text. convert chooses its work by the holder's view type, so the type
 * numbers registered in the constructor must match the cases in the switch.
 */
package com.valmetec.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.common.R;

import java.util.List;

public class ListMultipleQuickAdapter extends BaseMultiItemQuickAdapter<ItemMultipleEntity, BaseViewHolder> {


    public ListMultipleQuickAdapter(Context context, List data) {
        super(data);
        //绑定item
        addItemType(1, R.layout.item_text_view);
        addItemType(2, R.layout.item_image_view);
        addItemType(3, R.layout.item_img_text_view);
    }


    @Override
    protected void convert(BaseViewHolder helper, ItemMultipleEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.item_multiple_tv,item.getContent());
                break;
            case 2:
                break;
            case 3:

                //根据布局中的位置来设置显示的资源
                switch (helper.getLayoutPosition() % 2) {
                    case 0:
                        helper.setImageResource(R.id.item_multiple_img,R.drawable.ic_logo_application);
                        break;
                    case 1:
                        helper.setImageResource(R.id.item_multiple_img,R.drawable.ic_logo_application);
                        break;
                }
                break;
            default:
                break;
        }
    }
}
