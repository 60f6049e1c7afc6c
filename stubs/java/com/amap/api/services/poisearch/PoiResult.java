// Stand-in for AMap's search SDK (AMap's servers, not served here): the places a query found, as
// the backend stand-in answers them.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {
    private ArrayList<PoiItem> pois;

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
