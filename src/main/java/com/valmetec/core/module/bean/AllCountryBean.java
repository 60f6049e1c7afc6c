package com.valmetec.core.module.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.valmetec.common.bean.CityPhoneBean;

/**
 * A row of the country picker: a letter header or a country.
 */
public class AllCountryBean extends SectionEntity<CityPhoneBean.DataBean.OtherBean.ListBean> {

    /**
     * A letter header row. It carries no country, so the base routes it to convertHead and its t
     * is never read.
     */
    public AllCountryBean(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
    }

    public AllCountryBean(CityPhoneBean.DataBean.OtherBean.ListBean t) {
        super(t);
    }
}
