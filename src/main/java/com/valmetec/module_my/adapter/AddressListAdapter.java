/*
 * Shows saved addresses in item_address_list rows with name, phone and the full address. The full
 * address is province, city, region and detail joined with no separator. The edit icon is
 * registered as a child click target, so a tap reaches the host's item-child click listener with
 * the row position. The default flag controls the default badge and the selection mark.
 */
package com.valmetec.module_my.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.module_my.R;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressListBean.DataBean.RowsBean,BaseViewHolder> {
    public AddressListAdapter(List<AddressListBean.DataBean.RowsBean> data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_address_name,item.getName());
        helper.setText(R.id.tv_address_phone,item.getPhone());
        helper.setText(R.id.tv_address_detail,item.getProvince()+item.getCity()+item.getRegion()+item.getDetail());
        helper.addOnClickListener(R.id.iv_address_edit);
        // Only "0" hides and "1" shows both views. Any other value leaves them as the recycled row
        // had them.
        if (item.getIsdefault().equals("0")){
            helper.getView(R.id.tv_address_state).setVisibility(View.GONE);
            helper.getView(R.id.iv_address_select).setVisibility(View.GONE);
        }else if (item.getIsdefault().equals("1")){
            helper.getView(R.id.tv_address_state).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_address_select).setVisibility(View.VISIBLE);
        }
    }
}
