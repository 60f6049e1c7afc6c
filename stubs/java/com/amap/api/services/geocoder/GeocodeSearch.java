// Stand-in for AMap's search SDK (AMap's servers, not served here): reverse geocoding, answered
// by the backend stand-in's GET api/map/regeo (the address at the point and the places within the
// radius) through the SDK's NetManager; the answer reaches the listener on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.net.SearchTask;

import java.util.HashMap;
import java.util.Map;

public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        Map<String, String> params = new HashMap<>();
        params.put("location", query.getPoint().getLatitude() + "," + query.getPoint().getLongitude());
        params.put("radius", String.valueOf(query.getRadius()));
        SearchTask.send("api/map/regeo", params, RegeocodeAddress.class,
                (address, code) -> listener.onRegeocodeSearched(new RegeocodeResult(query, address), code));
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
