// Stand-in for AMap's search SDK (AMap's servers, not served here): a geocode answer, which the
// app only logs (it sends no geocode query).
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    /**
     * Always null in this stub; the AMap SDK returns the geocoded addresses.
     */
    public List<Object> getGeocodeAddressList() {
        return null;
    }

    public Object getGeocodeQuery() {
        return null;
    }
}
