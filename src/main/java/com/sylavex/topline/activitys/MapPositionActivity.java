/*
 * Shows a Baidu map at zoom 14 with a draggable marker at the coordinates passed in the intent,
 * using fixed defaults when they are absent. It then reverse-geocodes that point. On success it
 * adds another marker at the returned location and centres the map there; on failure it shows a
 * toast. The activity passes its lifecycle callbacks on to the MapView and releases the geocoder
 * in onDestroy. It uses no presenter.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

public class MapPositionActivity extends MvpActivity<BasePresenter> implements OnGetGeoCoderResultListener {

    /**
     * Looked up by hand with findViewById, not bound by ButterKnife.
     */
    TopViewLayout topViewLayout;
    private MapView mapView;
    private BaiduMap mBaiduMap;
    LayoutInflater mInflater;
    /**
     * Boxed values filled in init from the intent's "vlat" and "vlng" extras.
     */
    private Double vlat;
    private Double vlng;
    private String vposition;
    Marker marker;
    /**
     * Created in onCreate with this activity as its listener; it must exist before init calls
     * reverseGeoCode.
     */
    private GeoCoder mSearch = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_select);
        mInflater = getLayoutInflater();
        //获取title布局
        topViewLayout = findViewById(R.id.topview);
        topViewLayout.setFinishActivity(this);
        mapView = findViewById(R.id.bmapView);
        mBaiduMap = mapView.getMap();
        // The zoom is set before any marker is placed; the later recentre keeps this zoom level.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(14f);
        mBaiduMap.setMapStatus(mapStatusUpdate);
        // 初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        // Runs last because it uses both mBaiduMap and mSearch, which are set up above.
        init();
    }

    /**
     * 初始化定位
     */
    void init() {
        Intent intent = getIntent();
        // The second argument is the fallback used when the extra is missing.
        vlat = intent.getDoubleExtra("vlat", 31.766395);
        vlng = intent.getDoubleExtra("vlng", 104.726459);
        vposition = intent.getStringExtra("vposition");

        LatLng currentLatLng = new LatLng(vlat, vlng);//定义Maker坐标点
        MarkerOptions moptions = new MarkerOptions().position(currentLatLng);
        moptions = new MarkerOptions()
                .position(currentLatLng)
                .zIndex(9)
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.position));
        // addOverlay returns the overlay it created; for MarkerOptions that overlay is a Marker.
        Marker mMarker = (Marker) (mBaiduMap.addOverlay(moptions));
        mMarker.setVisible(true);
        // Reverse geocode the given position
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(currentLatLng).newVersion(0));
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the host's resume, pause, save and destroy calls forwarded to it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Releases the geocoder created in onCreate.
        mSearch.destroy();
    }

    /**
     * Forward geocoding is never requested here, so this callback is left empty.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any error code shows a "no result found" toast, and the map is left as
        // it is.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            CustomToast.showToast(this, "抱歉，未能找到结果", Toast.LENGTH_LONG);
        } else {
            // The new marker is added beside the first one, not in its place, so both stay on the
            // map.
            mBaiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.position)));
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
        }
    }
}
