/*
 * Shows a Baidu map where the user taps a point, then returns that point's coordinates and address
 * to the calling activity. The location client runs only until the first fix, which centres the
 * map on the device and then stops it. A map tap stores latitude and longitude and starts a
 * reverse geocode. Its result redraws a single marker with a button-like info window. Tapping the
 * window sends the lat, lng and position extras back with RESULT_OK and closes the screen.
 * Lifecycle calls are passed on to the MapView, and onDestroy releases the location client and the
 * geocoder.
 */
package com.sylavex.topline.mvp.fileUpload;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.GetCenterDataBean;
import com.sylavex.topline.mvp.mainService.MainReportService;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

import java.util.HashMap;

public class PositionSelectActivity extends MvpActivity implements BDLocationListener, BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener {

    TopViewLayout topViewLayout;
    private MapView mapView;
    private BaiduMap mBaiduMap;
    LayoutInflater mInflater;
    private LocationClient mlocationClient;
    private LocationClientOption mLocationOption;
    private float mCurrentAccracy;
    boolean isFirstLoc = true; // 是否首次定位
    HashMap<String, Marker> jukerMarkers = new HashMap<String, Marker>();
    /**
     * Text for the info window: coordinates from the tap, then the address appended once the
     * reverse geocode succeeds.
     */
    private String positionStr;
    /**
     * The chosen point, shared by onMapClick, getCenter and the info window click, which reads the
     * values current at click time.
     */
    double latitude;
    double longitude;
    private GeoCoder geoCoder = GeoCoder.newInstance();
    private MyLocationData locData;

    /**
     * Stays 0 in this class, so the location dot's direction is always 0.
     */
    private int mCurrentDirection = 0;

    private InfoWindow mInfoWindow;
    /**
     * Address sent back as the "position" extra; set from the geocode result or overwritten by
     * getCenter.
     */
    String addressstr;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_position_select);

        mInflater = this.getLayoutInflater();

        topViewLayout = (TopViewLayout) findViewById(R.id.topview);
        topViewLayout.setFinishActivity(PositionSelectActivity.this);

        mapView = (MapView) findViewById(R.id.bmapView);

        mBaiduMap = mapView.getMap();

        //定义地图状态
        MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.zoomTo(8);
        // Zoom 8 is a wide start view; the first location fix later zooms to 14.
        mBaiduMap.setMapStatus(mapstatusupdate);

        mBaiduMap.setOnMarkerClickListener(this);
        mBaiduMap.setOnMapClickListener(this);

        mBaiduMap.setMyLocationEnabled(true);
        mlocationClient = new LocationClient(this);
        mlocationClient.registerLocationListener(this); // 注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 2000 ms, but onReceiveLocation stops the client after the first
        // fix.
        option.setScanSpan(2000);
        mlocationClient.setLocOption(option);
        mlocationClient.start();

        // Created before init and any tap, so onMapClick and onDestroy can use it without a null
        // check.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        init();

    }

    void init() {
        LatLng latLng = new LatLng(MainReportService.positionHold.latitude, MainReportService.positionHold.longitude);//纬度、经度
        new MarkerOptions().position(latLng);
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 保存地图状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mlocationClient.unRegisterLocationListener(this);
        // The client is usually already stopped by the first fix, so stop is only called if it is
        // still running.
        if (mlocationClient.isStarted()) {
            mlocationClient.stop();
        }
        mapView.onDestroy();

        mSearch.destroy();

        PLog.e("--------------------ondestroy");
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // map view 销毁后不在处理新接收的位置
        if (location == null || mapView == null)
            return;
        // The fix radius feeds both the stored accuracy and the accuracy circle drawn around the
        // location dot.
        mCurrentAccracy = location.getRadius();
        locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(mCurrentDirection)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);

        // Only the first fix moves the camera; isFirstLoc keeps later deliveries from recentring
        // the map.
        if (isFirstLoc) {
            isFirstLoc = false;

            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(14.0f);
            // NORMAL mode leaves the camera where the user moves it, true enables direction, and
            // null keeps the default location icon.
            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
            mBaiduMap.setMyLocationConfigeration(config);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            if (mlocationClient.isStarted()) {
                mlocationClient.stop();
            }
        }
    }

    private GeoCoder mSearch = null;

    @Override
    public void onMapClick(LatLng latLng) {

        // Saved before the asynchronous search so the result callback and the info window know
        // which point was tapped.
        latitude = latLng.latitude;
        longitude = latLng.longitude;

        LatLng ptCenter = new LatLng(latLng.latitude, latLng.longitude);
        // 反Geo搜索
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter).newVersion(0));
        // For a tap at 39.9, 116.4 this yields "39.9,116.4  点击选择" plus a newline, and the address
        // is appended later.
        positionStr = latLng.latitude + "," + latLng.longitude + "  点击选择" + "\n";


    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // Only reports failure; a successful forward result is not used.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
        }
    }

    Marker mPositionMark;
    Marker marker;

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On failure the toast is shown and the map keeps its previous marker and window.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
        } else {
            // Clearing removes the previous marker and info window, so only one chosen point is
            // ever shown.
            mBaiduMap.clear();

            // String concatenation turns a null address or description into the text "null", which
            // the check below looks for.
            positionStr = positionStr + result.getAddress() + result.getSematicDescription();

            addressstr = result.getAddress() + result.getSematicDescription();
            // When a coordinate is 0 or the address is empty or holds "null", getCenter asks the
            // server for a centre point; its reply arrives asynchronously and replaces the fields.
            if (latitude == 0 || longitude == 0 || TextUtils.isEmpty(addressstr) || addressstr.contains("null")) {
                getCenter();
            }
            LatLng llMarkA = new LatLng(latitude, longitude);
            MarkerOptions markerOptions = new MarkerOptions().position(llMarkA)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location));


            // The marker is placed at the stored latitude and longitude as they stand when this
            // line runs.
            mBaiduMap.addOverlay(markerOptions);

            //创建InfoWindow展示的view
            Button button = new Button(getApplicationContext());
            button.setBackgroundResource(R.drawable.popup);
            button.setText(positionStr);
            button.setTextSize(10);
            button.setTextColor(getResources().getColor(R.color.white));
            button.setPadding(10, 0, 10, 0);
            InfoWindow.OnInfoWindowClickListener listener = null;
            // The button is turned into a bitmap, so it never receives touches itself; clicks
            // reach the window's listener instead.
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(button);
            // 点击弹窗时把所选位置返回给调用方
            listener = new InfoWindow.OnInfoWindowClickListener() {
                public void onInfoWindowClick() {
                    Intent intent = new Intent();
                    // Coordinates are sent as strings, so callers must read them with
                    // getStringExtra and parse them.
                    intent.putExtra("lat", String.valueOf(latitude));
                    intent.putExtra("lng", String.valueOf(longitude));
                    intent.putExtra("position", addressstr);
                    setResult(RESULT_OK, intent);
                    PositionSelectActivity.this.finish();
                }
            };
            //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
            InfoWindow mInfoWindow = new InfoWindow(bitmapDescriptor, llMarkA, -40, listener);
            //显示InfoWindow
            mBaiduMap.showInfoWindow(mInfoWindow);

        }
    }

    public void getCenter() {
        HashMap<String, String> params = new HashMap<>();
        // The current user's unit_code is sent as the id of the centre request.
        params.put("id", ContextApplicationLike.getUserInfo(this).unit_code);
        HttpWorkUtils.getInstance().post(Constants.GET_CENTER, params, new BeanCallBack<GetCenterDataBean>() {
            @Override
            public void onSuccess(GetCenterDataBean bean) {
                // On success the server's point and address replace the tapped values read by the
                // info window click; onFail leaves the tapped values in place.
                latitude = bean.data.lat;
                longitude = bean.data.lng;
                addressstr = bean.data.address;

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
            }
        }, GetCenterDataBean.class);
    }
}
