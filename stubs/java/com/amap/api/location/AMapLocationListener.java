// Stand-in for AMap's location SDK (com.amap.api.location, a device's positioning plus AMap's
// servers): the listener that receives a fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
