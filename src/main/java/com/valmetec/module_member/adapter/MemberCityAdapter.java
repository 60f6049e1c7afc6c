/*
 * Renders a sectioned city list in which header entries show a letter-group title and other
 * entries show a city name wrapped in the entry's t field. It also maps an index-bar letter to the
 * position of that letter's header, so a list can scroll there.
 */
package com.valmetec.module_member.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.libBaseCommon.widget.CityBean;
import com.valmetec.module_member.R;
import com.valmetec.module_member.module.AllCityBean;

import java.util.List;

public class MemberCityAdapter extends BaseSectionQuickAdapter<AllCityBean, BaseViewHolder> {
    /**
     * The list passed to the constructor, kept so section lookups scan the same rows the base
     * adapter shows.
     */
    private final List<AllCityBean> mCityList;

    public MemberCityAdapter(List<AllCityBean> data) {
        super(R.layout.item_city_list, R.layout.item_city_head, data);
        this.mCityList = data;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AllCityBean item) {
        helper.setText(R.id.tv_head_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCityBean item) {
        CityBean cityBean = item.t;
        helper.setText(R.id.tv_city_name, cityBean.getName());
    }

    /**
     * Scans in order and returns the first header whose title starts with the given character, for
     * example 5 for 'B' when the headers are A at 0 and B at 5. Returns -1 when no header matches,
     * and expects every header title to be non-empty because charAt(0) is read.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < mCityList.size(); i++) {
            AllCityBean city = mCityList.get(i);
            if (city.isHeader && mCityList.get(i).header.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
