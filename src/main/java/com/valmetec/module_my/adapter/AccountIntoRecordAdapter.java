/*
 * Binds each incoming-funds record from an account response into one item_record_into row. The
 * base adapter calls convert for every row it binds, and convert fills in the success time, the
 * amount with a ¥ sign, the product-name line, the type name and the order number.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.AccountBean;

import java.util.List;

public class AccountIntoRecordAdapter extends BaseQuickAdapter<AccountBean.DataBean.ResultBean.RowsBean, BaseViewHolder> {


    public AccountIntoRecordAdapter(List<AccountBean.DataBean.ResultBean.RowsBean> mlist) {
        super(R.layout.item_record_into, mlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBean.DataBean.ResultBean.RowsBean item) {
        helper.setText(R.id.tv_apply_time, item.getSucces_time());
        // The amount is shown exactly as returned, with only a yuan sign in front; nothing here
        // formats or rounds it.
        helper.setText(R.id.tv_into_price, "¥" + item.getMoney());
        // The product-name line is cleared when detail is null, so a recycled row does not keep
        // the previous item's name.
        if (item.getData_detail() != null) {
            helper.setText(R.id.tv_into_name, "商品名称：" + item.getData_detail().getName());
        } else {
            helper.setText(R.id.tv_into_name, "");
        }
        helper.setText(R.id.tv_into_type, item.getType_name());
        helper.setText(R.id.tv_into_order, "订单号：" + item.getOrder_sn());
    }
}
