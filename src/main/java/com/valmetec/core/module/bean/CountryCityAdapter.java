/*
 * Fills the country list from AllCountryBean rows: headers show their letter, countries show their
 * name and "+" with the dialing code, and getPositionForSection finds the row of a letter's header
 * so a letter index can scroll there.
 */
package com.valmetec.core.module.bean;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.core.R;

import java.util.List;

/**
 * The country picker's list: letter headers, and countries with their "+code".
 */
public class CountryCityAdapter extends BaseSectionQuickAdapter<AllCountryBean, BaseViewHolder> {

    /**
     * The country row layout comes first and the header row layout second; each item's isHeader
     * picks which one the base adapter uses.
     */
    public CountryCityAdapter(List<AllCountryBean> data) {
        super(R.layout.item_country_city, R.layout.item_country_city_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AllCountryBean item) {
        helper.setText(R.id.tv_country_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCountryBean item) {
        helper.setText(R.id.tv_country_name, item.t.getCountry_zh())
                .setText(R.id.tv_country_code, "+" + item.t.getTel_code());
    }

    /**
     * The row of the header whose letter starts with section, or -1.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getData().size(); i++) {
            AllCountryBean bean = getData().get(i);
            // The first matching header in row order wins, e.g. headers "A" at row 0 and "B" at
            // row 5 give 5 for 'B'. Null or empty headers are skipped so that charAt(0) always has
            // a character to read.
            if (bean.isHeader && bean.header != null && !bean.header.isEmpty() && bean.header.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
