/*
 * Renders a sectioned spec picker. Header rows use spec_head and show a group title. Content rows
 * use spec_content and show one spec value, which is enabled or disabled by the bean's select
 * flag.
 */
package com.project.module_shop.adpter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.project.module_shop.bean.GoodDetailBean;
import com.project.module_shop.bean.GoodSpecBean;

import java.util.List;

public class GoodSpecAdapter extends BaseSectionQuickAdapter<GoodSpecBean, BaseViewHolder> {

    public GoodSpecAdapter(List<GoodSpecBean> data) {
        // The first layout is for content rows and the second is for section headers, matching
        // convert and convertHead.
        super(R.layout.spec_content,R.layout.spec_head,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodSpecBean item) {
        // For content rows the spec item sits in the section entity's t field, and header rows
        // reach convertHead instead.
        GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean.SpecItemsBean value = item.t;
        helper.setText(R.id.good_spec_content,value.getSpec_value());
        // The enabled state is set on both branches on every bind, so a recycled row never keeps
        // the previous item's state.
        if (item.isSpecSelect()){
            helper.getView(R.id.good_spec_content).setEnabled(true);
        }else {
            helper.getView(R.id.good_spec_content).setEnabled(false);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, GoodSpecBean item) {
        helper.setText(R.id.good_spec_head,item.header);
    }
}
