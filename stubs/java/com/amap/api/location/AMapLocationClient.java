// Stand-in for AMap's location SDK (com.amap.api.location.AMapLocationClient): a device's
// positioning plus AMap's servers. The fix comes from a setting, the string resource
// "device_location" ("lat,lon,country,city,adCode,cityCode,address"); startLocation hands it to the
// listener on the main thread, as the SDK does once a fix arrives. Without the setting the fix is
// error 12 (no location permission / no fix).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(fix());
            }
            // This stub sends one fix per start even when once is off; the AMap SDK keeps sending
            // fixes at the set interval.
            if (option.isOnceLocation()) {
                started = false;
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation fix() {
        AMapLocation location = new AMapLocation("gps");
        int id = context.getResources().getIdentifier("device_location", "string", context.getPackageName());
        String[] f = id == 0 ? new String[0] : context.getString(id).split(",", -1);
        if (f.length < 7) {
            return location.set(12, "缺少定位权限", "", "", "", "", "");
        }
        location.setLatitude(Double.parseDouble(f[0]));
        location.setLongitude(Double.parseDouble(f[1]));
        location.setAccuracy(30);
        location.setTime(System.currentTimeMillis());
        return location.set(AMapLocation.LOCATION_SUCCESS, "success", f[2], f[3], f[4], f[5], f[6]);
    }
}
