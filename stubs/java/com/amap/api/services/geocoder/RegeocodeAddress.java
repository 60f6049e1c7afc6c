// Stand-in for AMap's search SDK (AMap's servers, not served here): the address at a point and
// the places near it, as the backend stand-in answers them.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private String province;
    private String city;
    private String district;
    private List<PoiItem> pois;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
