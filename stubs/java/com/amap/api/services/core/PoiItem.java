// Stand-in for AMap's search SDK (AMap's servers, not served here): one place found.
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final LatLonPoint point;
    private final String provinceName;
    private final String cityName;
    private final String adName;

    public PoiItem(String title, LatLonPoint point, String provinceName, String cityName, String adName) {
        this.title = title;
        this.point = point;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
    }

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
