// Stand-in for AMap's search SDK (AMap's servers, not served here): one place found, as the
// backend stand-in answers it.
package com.amap.api.services.core;

public class PoiItem {
    private String title;
    private LatLonPoint point;
    private String provinceName;
    private String cityName;
    private String adName;

    public String getTitle() {
        return title;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }
}
