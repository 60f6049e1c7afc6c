package com.valmetec.module_member.module;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.welberix.android.libBaseCommon.widget.CityBean;

/**
 * A row of the city picker: a letter header or a city.
 */
public class AllCityBean extends SectionEntity<CityBean> {

    /**
     * A letter header row, whose text is header.
     */
    public AllCityBean(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
    }

    /**
     * A city row holding the given city.
     */
    public AllCityBean(CityBean t) {
        super(t);
    }
}
