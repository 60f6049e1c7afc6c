/*
 * Lists map search results, one row per place, showing the place name and then its address.
 */
package com.valmetec.module_my.view.fragment;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_my.R;

import java.util.List;

/**
 * The places found on the map: name, then province, city and district.
 */
public class PoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public PoiAdapter(List<PoiItem> data) {
        super(R.layout.item_my_poi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // Province, city and district names are joined with no separator, giving one unbroken
        // address line, for example a city name followed directly by its district name.
        helper.setText(R.id.tv_poi_title, item.getTitle())
                .setText(R.id.tv_poi_address, item.getProvinceName() + item.getCityName() + item.getAdName());
    }
}
