/*
 * Shows a case's execution trace: a map with one marker per recorded field visit, a list of those
 * visits, and a horizontal strip of the selected visit's attachments. onCreate binds the views and
 * builds the adapters, map and geocoder in initView. It then reads the case id and court from the
 * Intent and requests the trace; the success callback fills the header texts, the list and the
 * markers, and selects the first record. Selecting a record, on load or by tapping a row, goes
 * through movethis, which draws a label bubble, starts a reverse geocode whose result re-centres
 * the map, and swaps in that record's attachments. The message icon checks the case's message
 * count before opening AddMessageActivity.
 */
package com.sylavex.lawwisdom.mvp.reception;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.reception.adapter.HorizontalAdapter;
import com.sylavex.lawwisdom.mvp.reception.adapter.MapRecordAdapter;
import com.sylavex.lawwisdom.mvp.reception.bean.MapRecordBean;
import com.sylavex.lawwisdom.mvp.reception.bean.MessageNumBean;
import com.sylavex.lawwisdom.utils.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 执行轨迹地图
 */
public class MapRecordActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_cbr)
    TextView tvCbr;
    @BindView(R.id.tv_waiqin_num)
    TextView tvWaiqinNum;
    @BindView(R.id.tv_waiqin_time)
    TextView tvWaiqinTime;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.tv_map_text)
    TextView tvMapText;
    @BindView(R.id.hv_image_list)
    RecyclerView hvImageList;
    @BindView(R.id.crv_map_record)
    RecyclerView crvMapRecord;

    private Context mContext;



    /**
     * Attachments of the currently selected record; this list instance is handed to the image
     * adapter in initView, and movethis refills it before calling notifyDataSetChanged.
     */
    List<MapRecordBean.DataBean.ForensicRecordListBean.AttachmentsBean> pathList = new ArrayList<>();
    private HorizontalAdapter horizontalClueContentListViewAdapter;
    private BaiduMap mBaiduMap;
    private MapRecordAdapter mapRecordAdapter;
    /**
     * Records from the last successful load; movethis reads the selected record's measure name and
     * position text from here by list index.
     */
    private List<MapRecordBean.DataBean.ForensicRecordListBean> forensicRecordListBeans = new ArrayList<>();
    /**
     * Holds the same records in the same order as forensicRecordListBeans; it backs the visit list
     * adapter and supplies attachments in movethis, so both lists must stay index-aligned.
     */
    private List<MapRecordBean.DataBean.ForensicRecordListBean> mapRecordList = new ArrayList<>();
    /**
     * Data of the last successful load; it stays null until then, which getCaseMessage checks
     * before opening the message screen.
     */
    private MapRecordBean.DataBean mapRecordBean;

    private InfoWindow mInfoWindow;
    /**
     * Created in initView; its reverse lookups are answered in onGetReverseGeoCodeResult.
     */
    private GeoCoder mSearch = null;

    /**
     * Taken from the Intent in onCreate and left null when the extra is absent; ajbs and fy go
     * into the trace request, and ajbs also goes into the message-count request.
     */
    private String ajbs;
    private String fy;
    private String cbrId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_record);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        // initView must run before the request below, because the success callback writes into the
        // adapters, map and geocoder that it creates.
        initView();

        Intent intent = getIntent();
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("jingbanfayuan")) {
            fy = intent.getStringExtra("jingbanfayuan");
        }
        if (intent.hasExtra("cbrId")) {
            cbrId = intent.getStringExtra("cbrId");
        }

        // A missing extra is passed as null, and string concatenation turns it into the text
        // "null" in the query.
        getMapRecordData(ajbs, fy);
    }


    private void initView() {
        //图片
        LinearLayoutManager lin = new LinearLayoutManager(this);
        lin.setOrientation(LinearLayoutManager.HORIZONTAL);
        hvImageList.setLayoutManager(lin);
        horizontalClueContentListViewAdapter = new HorizontalAdapter(R.layout.image_list_item, pathList);
        hvImageList.setAdapter(horizontalClueContentListViewAdapter);
        hvImageList.setVisibility(View.VISIBLE);


        //初始化地图
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);

        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        // Start at zoom level 14 before any record is loaded.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
        mBaiduMap.setMapStatus(msu);


        //地图-列表
        mapRecordAdapter = new MapRecordAdapter(R.layout.item_map_record, mapRecordList);
        crvMapRecord.setLayoutManager(new LinearLayoutManager(this));
        crvMapRecord.setAdapter(mapRecordAdapter);

        // Tapping a row selects that record; the row position indexes both the adapter data and
        // the record lists, since they hold the same items. A coordinate that parseDouble rejects
        // throws NumberFormatException, which is caught and logged, so the map keeps its previous
        // selection.
        mapRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
            MapRecordBean.DataBean.ForensicRecordListBean forensicRecordListBean = (MapRecordBean.DataBean.ForensicRecordListBean) mapRecordAdapter.getData().get(position);
            try {
                movethis(forensicRecordListBean.getLat(), forensicRecordListBean.getLng(), position);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        });
    }

    private void getMapRecordData(String ajbs, String fy) {
        // The loading dialog stays up until either callback dismisses it.
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_EXECUTION_TRACE + "?anjianbiaoshi=" + ajbs + "&jingbanfayuan=" + fy, new BeanCallBack<MapRecordBean>() {
            @Override
            public void onSuccess(MapRecordBean response) {
                disDialog();
                if (response != null) {
                    try {
                        if (response.getData() != null) {
                            mapRecordBean = response.getData();

                            tvAh.setText(TextMessageUtils.textIsNotNull(response.getData().getAnhao()));
                            tvCbr.setText(TextUtils.isEmpty(response.getData().getChengbanrenName()) ? "无" : response.getData().getChengbanrenName());
                            tvWaiqinNum.setText(TextMessageUtils.textIsNotNull(response.getData().getWaiqinbanlicishu()) + " 次");
                            tvWaiqinTime.setText(TextMessageUtils.textIsNotNull(response.getData().getWaiqinbanlishichang()) + "小时");

                            // A missing or empty record list leaves the list, the markers and the
                            // attachment strip as they were.
                            if (mapRecordBean.getForensicRecordList() != null && mapRecordBean.getForensicRecordList().size() > 0) {
                                forensicRecordListBeans = mapRecordBean.getForensicRecordList();
                                mapRecordList.clear();
                                mapRecordList.addAll(mapRecordBean.getForensicRecordList());
                                mapRecordAdapter.setNewData(mapRecordList);

                                // Adds one marker per record; zIndex(i) stacks later records above
                                // earlier ones where they overlap, e.g. the third record (i = 2)
                                // draws over the first (i = 0).
                                for (int i = 0; i < forensicRecordListBeans.size(); i++) {
                                    // Lat and lng arrive as strings; an unparsable value throws
                                    // NumberFormatException, caught below, which stops marker
                                    // creation at that record and also skips selecting the first
                                    // record.
                                    LatLng point = new LatLng(Double.parseDouble(forensicRecordListBeans.get(i).getLat()), Double.parseDouble(forensicRecordListBeans.get(i).getLng()));

                                    //construct
                                    MarkerOptions ooA = new MarkerOptions().position(point).icon(BitmapDescriptorFactory
                                            .fromResource(R.drawable.position)).zIndex(i).draggable(true);

                                    //add
                                    mBaiduMap.addOverlay(ooA);

                                }

                                if (forensicRecordListBeans.size() > 0) {
                                    // Select the first record so the bubble, the attachments and
                                    // the address text match the top of the list.
                                    movethis(forensicRecordListBeans.get(0).getLat(), forensicRecordListBeans.get(0).getLng(), 0);
                                    tvMapText.setText(forensicRecordListBeans.get(0).getPosition());
                                }
                            }


                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
            }
        }, MapRecordBean.class);
    }

    @OnClick(R.id.iv_message)
    public void onViewClicked() {
        getCaseMessage();
    }


    /**
     * Asks the server for the case's message count. Below 10 it opens AddMessageActivity with ids
     * from the loaded trace; otherwise it shows the limit notice in a popup. For example, a count
     * of 9 opens the screen and a count of 10 shows the notice.
     */
    private void getCaseMessage() {
        showDialog();
        String url = ExecuteConstants.GET_MESSAGE_COMMENT_NUM + "?ajbs=" + ajbs;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<MessageNumBean>() {
            @Override
            public void onSuccess(MessageNumBean response) {
                disDialog();
                if (response.getData() < 10) {
                    // Without a loaded trace there are no ids to pass, so nothing opens.
                    if (mapRecordBean == null) {
                        return;
                    }
                    Intent intent = new Intent(mContext, AddMessageActivity.class);
                    intent.putExtra("cbrId", mapRecordBean.getChengbanrenId());
                    intent.putExtra("ah", mapRecordBean.getAnhao());
                    intent.putExtra("ajbs", mapRecordBean.getAnjianbiaoshi());
                    startActivity(intent);
                } else {
                    show("您今天已经留言10次。达到上限，请您明天再进行留言");
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
            }
        }, MessageNumBean.class);
    }

    /**
     * Shows a centred popup with the message and an OK button; its width is 85% of the display
     * width (918 px on a 1080 px wide display), and its height wraps the content.
     */
    void show(String message) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_message_login_tips, null);

        PopupWindow popupWindow = new PopupWindow(contentView, (int) ((double) (getWindowManager().getDefaultDisplay().getWidth()) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);


        // Dims the activity to half opacity while the popup is up; the dismiss listener below
        // restores full opacity however the popup closes.
        LawUtils.backgroundAlpha(this, 0.5f);
        TextView tvContentTips = (TextView) contentView.findViewById(R.id.tv_content_tips);
        TextView tvOk = (TextView) contentView.findViewById(R.id.tv_ok);
        tvContentTips.setText(message);
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(MapRecordActivity.this, 1.0f));

        tvOk.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 禁用定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;

    }


    /**
     * 添加infowindow 浮窗
     */
    void movethis(String lat, String lng, int position) {
        // position must be a valid index into both forensicRecordListBeans and mapRecordList, and
        // lat and lng are that record's coordinates as strings. The bubble is a Button rendered to
        // a bitmap and shown 47 px above the point; its click listener has an empty body.
        MapRecordBean.DataBean.ForensicRecordListBean bean = forensicRecordListBeans.get(position);

        Button button = new Button(mContext);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        button.setBackgroundResource(R.drawable.custom_info_bubble);
        if (TextUtils.isEmpty(bean.getMeasureName())) {
            button.setText("无");
        } else {
            button.setText(bean.getMeasureName());
        }

        button.setTextColor(Color.BLACK);
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
            }
        };

        // Parsing comes before the geocode and the info window, so a bad coordinate throws here
        // and the map keeps the previous selection.
        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        // The request is asynchronous; its answer arrives in onGetReverseGeoCodeResult, which adds
        // a marker and moves the map to that point.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).newVersion(0));
        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), latLng, -47, listener);
        mBaiduMap.showInfoWindow(mInfoWindow);

        // Replace the strip's contents with this record's attachments, then tell the adapter that
        // the shared list changed.
        pathList.clear();
        pathList.addAll(mapRecordList.get(position).getAttachments());
        horizontalClueContentListViewAdapter.notifyDataSetChanged();
        tvMapText.setText(bean.getPosition());


    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A failed or empty lookup leaves the map where it is.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.getLocation() == null) {
            return;
        }
        //将获取到的Marker添加到map上
        mBaiduMap.addOverlay(new MarkerOptions().position(reverseGeoCodeResult.getLocation())
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.position)));
        //地图移动到此点
        mBaiduMap.setMapStatus(MapStatusUpdateFactory
                .newLatLng(reverseGeoCodeResult.getLocation()));

    }


}
