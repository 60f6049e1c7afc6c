/*
 * Lets the user pick a place from an AMap 2D map and returns it over the event bus. Enabling
 * my-location with this activity as the LocationSource makes the map call activate, which starts a
 * one-shot high-accuracy location client. Each fix feeds the map's location dot, reverse-geocodes
 * the spot and moves the camera there. Each camera change reverse-geocodes the new center again.
 * Reverse-geocode results and keyword POI searches both refill the shared poiItems list behind
 * PoiAdapter, and cityName, set by both the fix and the geocoder, scopes keyword searches. Tapping
 * a row posts a MapBean with that place's title and coordinates, then closes the screen.
 */
package com.valmetec.module_my.view.fragment;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.MapBean;
import com.valmetec.module_my.R;
import com.welberix.android.baseUtils.widget.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the map's location source, the location client's listener and the keyword search
 * listener, so all these callbacks land on this instance and share its fields.
 */
public class GdMyLocationActivity extends AppCompatActivity implements LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener {
    private AMap aMap;
    private MapView mMapView;
    /**
     * Callback the map hands over in activate; passing a fix to it draws the my-location dot; it
     * is set to null again in deactivate.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private RecyclerView mRvLocationList;
    /**
     * Same list instance given to PoiAdapter; both search paths clear and refill it in place and
     * then notify, so the adapter shows new rows without being replaced.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    private PoiAdapter poiAdapter;
    private EditText mCsvLocationSearch;
    /**
     * Null until the first fix or reverse geocode; the latest value is the city passed to keyword
     * queries.
     */
    private String cityName;
    /**
     * The one position marker on the map, kept so cameraMarkers can remove it before adding the
     * next.
     */
    private Marker marker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_mylocation);
        initView();
        // Runs after initView because initMap uses the mMapView that initView looks up.
        initMap(savedInstanceState);
    }

    private void initMap(Bundle savedInstanceState) {
        // The MapView needs onCreate with the saved state before getMap; its other lifecycle calls
        // are forwarded in onResume, onPause and onDestroy.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null)
            aMap = mMapView.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Alpha 0 hides the accuracy circle's border and fill, leaving only the location dot.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);

        // With this as the source, enabling my-location makes the map call activate, which starts
        // the location client.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Longitude goes first to match poiSearch's parameter order. Because this runs on
                // each camera change, including the move from cameraMove, the list and marker
                // follow the map center, with 2000 as the search radius.
                poiSearch(cameraPosition.target.longitude, cameraPosition.target.latitude, 2000);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }
        });
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);
    }

    private void initView() {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setTitle(getString(R.string.my_title_map));
        titleBar.setLeftClickListener(v -> finish());
        mMapView = findViewById(R.id.mapView);
        mRvLocationList = findViewById(R.id.mRecyclerView);
        TextView mTvSearch = findViewById(R.id.tv_search);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mRvLocationList.setLayoutManager(llm);
        poiAdapter = new PoiAdapter(poiItems);
        mRvLocationList.setAdapter(poiAdapter);
        mCsvLocationSearch = findViewById(R.id.et_map_search);
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input starts no search; otherwise the trimmed text is
                // the keyword.
                if (!TextUtils.isEmpty(mCsvLocationSearch.getText().toString().trim())) {
                    doSearchQuery(mCsvLocationSearch.getText().toString().trim());
                }
            }
        });
        poiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is poiItems, so the row matches whatever the latest search
                // put there.
                PoiItem item = (PoiItem) adapter.getData().get(position);
                MapBean mapBean = new MapBean();
                mapBean.setAddress(item.getTitle());
                mapBean.setActualLat(item.getLatLonPoint().getLatitude());
                mapBean.setActualLon(item.getLatLonPoint().getLongitude());
                Logger.e(item.getTitle() + "===" + item.getLatLonPoint().getLatitude() + "===" + item.getLatLonPoint().getLongitude());
                // The listener for EXTRA_MAP_LOCATION gets the POI title as the address plus its
                // latitude and longitude; finish then closes the picker.
                EventBusUtil.sendEvent(new MessageEvent(EventParameter.EXTRA_MAP_LOCATION, mapBean));
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the location client's own teardown needs a null check, because deactivate sets the
        // field to null.
        mMapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    private void doSearchQuery(String keyWord) {
        // Empty type string, with the city taken from the last fix or geocode; 30 results on page
        // 0 only.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", cityName);
        query.setPageSize(30);
        query.setPageNum(0);
        //构造 PoiSearch 对象，并设置监听。
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Results come back asynchronously in onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Non-success codes are only logged; the map, list and marker keep their previous state.
        if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            //可在其中解析amapLocation获取相应内容。
            //定位类型
            int locationType = amapLocation.getLocationType();
            //经度
            double longitude = amapLocation.getLongitude();
            //纬度
            double latitude = amapLocation.getLatitude();
            //精准度
            float accuracy = amapLocation.getAccuracy();
            //区号
            String adCode = amapLocation.getAdCode();
            //城市代码
            String cityCode = amapLocation.getCityCode();
            cityName = amapLocation.getCity();
            //地址
            String address = amapLocation.getAddress();
            //位置信息
            String aoiName = amapLocation.getAoiName();
            //POI信息
            String poiName = amapLocation.getPoiName();
            //获取坐标类型
            String locationDetail = amapLocation.getCoordType();
            //获取国家
            String country = amapLocation.getCountry();
            Logger.d("adCode=" + adCode +
                    " cityName=" + cityName +
                    " address=" + address +
                    " aoiName=" + aoiName +
                    " poiName=" + poiName +
                    " coordType=" + locationDetail +
                    " country=" + country);
            Long currentTime = amapLocation.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(currentTime);
            sdf.format(date);
            // Draws the location dot for this fix.
            mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            //逆地址解析（坐标转地址）
            poiSearch(longitude, latitude, 2000);
            // Zooming to 18 here also triggers onCameraChange, so a second reverse geocode is sent
            // for the same center.
            cameraMove(latitude, longitude);
        } else {
            //定位失败时，记录错误码和错误信息
            Logger.e("location Error, ErrCode:"
                    + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
        }
    }

    private void poiSearch(double longitude, double latitude, int range) {
        // LatLonPoint takes latitude first, so the arguments are swapped back to that order here.
        LatLonPoint newLatLongpoint = new LatLonPoint(latitude, longitude);
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        // The range is the search radius around the point; "autonavi" is the coordinate type the
        // point is given in.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(newLatLongpoint, range, "autonavi");
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                Logger.d(i);
                // 1000 is the AMap search success code; any other result is only logged.
                if (1000 == i) {
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    StringBuffer stringBuffer = new StringBuffer();
                    String province = regeocodeAddress.getProvince();
                    cityName = regeocodeAddress.getCity();
                    String district = regeocodeAddress.getDistrict();
                    List<PoiItem> poiItemList = regeocodeAddress.getPois();
                    Logger.d("地区=" + province);
                    // Nearby POIs replace whatever the list held, including earlier keyword
                    // results.
                    poiItems.clear();
                    poiItems.addAll(poiItemList);
                    poiAdapter.notifyDataSetChanged();
                    if (!poiItemList.isEmpty()) {
                        Logger.e(poiItemList.get(0).getProvinceName() + poiItemList.get(0).getCityName() + poiItemList.get(0).getAdName());
                    }
                    // The marker goes on the queried point, not on a POI, so it tracks the camera
                    // center rather than the list.
                    cameraMarkers(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude(), regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                Logger.d(i);
                Logger.d(geocodeResult.getGeocodeAddressList());
                Logger.d(geocodeResult.getGeocodeQuery());
            }
        });
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(final LocationSource.OnLocationChangedListener listener) {
        fixLocation(listener);
    }

    private void fixLocation(final LocationSource.OnLocationChangedListener listener) {
        // The listener is stored on each activation, but a client is built only when none exists;
        // deactivate clears it, so the next activate builds a fresh one.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(GdMyLocationActivity.this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置单次定位及高精度定位模式
            mLocationOption.setOnceLocation(true);
            // Single-shot mode means onLocationChanged brings one fix per activation; after it,
            // the camera moves only when the user moves it or taps the location button.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();//开始定位
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Stops and frees the client and drops the map's listener; the fields are reset so
        // fixLocation creates a new client later.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
        mLocationOption = null;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // On success, keyword results replace the nearby list; they stay until the next camera
        // change's reverse geocode overwrites them.
        if (i == 1000) {
            ArrayList<PoiItem> locationCity = poiResult.getPois();

            poiItems.clear();
            poiItems.addAll(locationCity);
            poiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    private void cameraMove(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        // The arguments are target, zoom 18, tilt 0 and bearing 0; moveCamera jumps there without
        // animation.
        CameraUpdate mUpdata = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18, 0, 0));
        aMap.moveCamera(mUpdata);
    }

    private void cameraMarkers(double latitude, double longitude) {
        // Removing the old marker first keeps just one on the map across repeated geocodes.
        if (marker != null) {
            marker.remove();
        }
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(latitude, longitude));//设置位置
        options.title("当前位置");                 //设置标题
        options.visible(true);                    //设置是否可见
        // The marker icon is decoded from the map_icon drawable again on each call.
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_icon)));
        marker = aMap.addMarker(options);
    }

}
