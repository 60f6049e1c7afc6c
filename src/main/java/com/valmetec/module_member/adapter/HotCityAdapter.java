/*
 * Binds each hot-city entry to a row inflated from item_hot_city, using the list given to the
 * constructor as the adapter's data.
 */
package com.valmetec.module_member.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_member.R;
import com.valmetec.module_member.module.MemberCityBean;

import java.util.List;

/**
 * 热门城市信息
 */
public class HotCityAdapter extends BaseQuickAdapter<MemberCityBean.DataBean.HotCityBean, BaseViewHolder> {
    public HotCityAdapter(List<MemberCityBean.DataBean.HotCityBean> list) {
        super(R.layout.item_hot_city, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCityBean.DataBean.HotCityBean item) {
        // Only the name is shown, so a hot city with a null name leaves the label with no text.
        helper.setText(R.id.tv_hot_city, item.getName());
    }
}
