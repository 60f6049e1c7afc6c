// Stand-in for AMap's location SDK (com.amap.api.location): one fix. Error code 0 is a fix;
// anything else carries getErrorInfo().
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int LOCATION_TYPE_GPS = 1;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String country = "";
    private String city = "";
    private String adCode = "";
    private String cityCode = "";
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    AMapLocation set(int errorCode, String errorInfo, String country, String city, String adCode, String cityCode, String address) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.country = country;
        this.city = city;
        this.adCode = adCode;
        this.cityCode = cityCode;
        this.address = address;
        return this;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    /**
     * Always GPS in this stub, whatever produced the fix, while the real AMapLocation reports the
     * actual source, such as network positioning.
     */
    public int getLocationType() { return LOCATION_TYPE_GPS; }
    public String getCoordType() { return "GCJ02"; }
    public String getCountry() { return country; }
    public String getCity() { return city; }
    public String getAdCode() { return adCode; }
    public String getCityCode() { return cityCode; }
    public String getAddress() { return address; }
    /**
     * Both names are always empty in this stub, unlike the real SDK, which fills them when address
     * lookup is on.
     */
    public String getAoiName() { return ""; }
    public String getPoiName() { return ""; }
}
