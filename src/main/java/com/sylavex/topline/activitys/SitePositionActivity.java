/*
 * Shows a Baidu map for the emergency item passed in the "cib" extra, and wires five tabs to
 * command screens or an emergency command line. onCreate starts a location client that centres the
 * map once, on the first fix, and places the incident marker from the item's coordinates. While
 * the screen is resumed, a Handler loop polls the server for all judges' positions and adds a
 * marker for each judge other than the current user. EventBus is registered only between onResume
 * and onPause, so the new-message badge updates only while the screen is visible. onDestroy sends
 * a leave request, stops location updates and posts a DISCONN message.
 */
package com.sylavex.topline.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.R;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.AllJudgePositionBean;
import com.sylavex.topline.beans.CommandItemBean;
import com.sylavex.topline.beans.OperaterType;
import com.sylavex.topline.beans.TheGetAllJudgePositionBean;
import com.sylavex.topline.db.SiteMessageBean;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.utils.ActivityManagerUtil;
import com.sylavex.topline.utils.CommandLine.CommandLine;
import com.sylavex.topline.utils.CommandLine.CommandLineBean;
import com.sylavex.topline.utils.CommandLine.GetCommandLineBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.ResourcesUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SitePositionActivity extends BaseActivity implements View.OnClickListener, BDLocationListener {

    CommandItemBean ah;
    TextView textViews;
    double latitude;
    double longitude;
    @BindView(R.id.topviewtopview) TopViewLayout topview;
    TextView[] tabs;
    /**
     * Cleared by the first location fix, so centring and stopping the location client happen only
     * once.
     */
    boolean isFirstLoc = true;  //第一次进来

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    //地图
    private MapView mapView;

    // 定位相关
    private MyLocationData locData;
    private LocationClientOption mLocationOption;
    private LocationClient mlocationClient;
    private BaiduMap mBaiduMap;

    /**
     * Position markers are added only while this map is empty; the emptiness check is read at the
     * start of each poll response.
     */
    HashMap<String, Marker> jukerMarkers = new HashMap<>();
    Marker mPositionMark;
    /**
     * Makes the progress dialog appear only on the first poll, not on every repeat.
     */
    boolean isFirst = true;
    LayoutInflater mInflater;

    @BindView(R.id.new_msg_notice) TextView new_msg_notice;

    //获取所有人员位置
    Runnable getAllJukerRunnable = new Runnable() {
        @Override
        public void run() {
            getJukerPosition();
            // Clearing pending posts first cancels the extra delayed post queued in onResume. This
            // leaves a single chain, and each run reschedules itself once after
            // Constants.get_faguan_update_time.
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, Constants.get_faguan_update_time);
        }
    };
    private float mCurrentAccracy;
    private int mCurrentDirection = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.site_position_layout);
        ButterKnife.bind(this);
        ActivityManagerUtil.getAppInstance().addActivity(this, SitePositionActivity.class);

        mapView = (MapView) findViewById(R.id.bmapView);
        tabs = new TextView[5];

        final String packageName = this.getPackageName();
        Intent intent = getIntent();
        ah = intent.getParcelableExtra("cib");
        topview.setFinishActivity(this);

        // The "cib" extra is required, because ah is dereferenced here with no null check.
        EventBus.getDefault().post(new com.sylavex.topline.beans.Message(ah.pkEmergency, OperaterType.CONN));
        mInflater = this.getLayoutInflater();
        for (int i = 0; i < tabs.length; i++) {
            // Ids are looked up by name, "command0" through "command4", so the layout must define
            // all five for the tag and listener calls to work.
            tabs[i] = (TextView) findViewById(ResourcesUtils.getResourceId(this, "command" + i, "id", packageName));
            tabs[i].setTag(i);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the tab index. Tab 4 opens the emergency command line instead
                    // of a screen, and tab 1 also hides the badge that onEventMainThread shows.
                    // Every other index is passed on as "position".
                    int i = (int) v.getTag();
                    if (i == 4) {
                        enterCommandLine(getApplicationContext(), ah);
                        return;
                    } else if (i == 1) {
                        new_msg_notice.setVisibility(View.GONE);
                    }
                    Intent intent = new Intent(SitePositionActivity.this, SiteCommandActivity.class);
                    intent.putExtra("position", i);
                    intent.putExtra("ah", ah);//传对象要序列化
                    startActivity(intent);
                }
            });
        }

        // The invitation is accepted only when the screen was opened from a notification.
        if (intent.getBooleanExtra("isFromNotification", false)) {
            httpAcceptInvited(ah.pkInvitenote);
        }

        mBaiduMap = mapView.getMap();

        //设置缩放级别
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14f);
        // Zoom 14 applies before any fix arrives; the first fix animates to the same zoom centred
        // on the device.
        mBaiduMap.setMapStatus(msu);
        mBaiduMap.setMyLocationEnabled(true);

        mlocationClient = new LocationClient(this);
        //声明LocationClient类
        mlocationClient.registerLocationListener(this);
        //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Asks for a fix every 1000 ms, but onReceiveLocation stops the client after the first
        // fix, so updates normally end there.
        option.setScanSpan(1000);
        //设置发起定位请求的间隔，单位ms
        mlocationClient.setLocOption(option);
        mlocationClient.start();
        setUpMap();
    }

    /**
     * Shows the progress dialog until the emergency line request returns. On success, a toast is
     * shown only when the response, its data or the data list is missing or empty; on failure, the
     * error goes to Error.handleError.
     */
    void enterCommandLine(Context context, CommandItemBean item) {
        showDialog();
        CommandLine.emergencyLine(item.pkEmergency, new BeanCallBack<GetCommandLineBean>() {
            @Override
            public void onSuccess(GetCommandLineBean getCommandLineBean) {
                dismissDialog();
                if (getCommandLineBean == null || getCommandLineBean.data == null || getCommandLineBean.data.size() == 0) {
                    CustomToast.showToast(SitePositionActivity.this, "会议未能创建");
                }
            }

            @Override
            public void onFail(Error e) {
                dismissDialog();
                Error.handleError(SitePositionActivity.this, e);
            }
        });
    }

    /**
     * Posts the invitation key. Transport failures are ignored. On any response, if the video SDK
     * is not initialised, the stored error message is logged and toasted when it is non-empty.
     */
    void httpAcceptInvited(String pk_invitenote) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pk_invitenote", pk_invitenote);
        HttpConnectionUtils.post(Constants.SITE_ACCEPT_INVITED, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (MainActivity.isHSVideoSDKInit) {
                    CommandLineBean bean = new CommandLineBean();
                    bean.setMeetingid(ah.meetingId);
                    bean.setMeetingpassword(ah.meetingPassword);
                } else {
                    PLog.outPutLog(" httpAcceptInvited initHSVideoSDK");
                    if (!TextUtils.isEmpty(MainActivity.hyxErrMsg)) {
                        CustomToast.showToast(MainActivity.hyxErrMsg);
                    }
                }
            }
        });
    }

    /**
     * Fetches every judge's position with an empty parameter map. Coordinates arrive as the
     * strings vlat and vlng and are parsed to doubles.
     */
    void getJukerPosition() {
        if (isFirst) {
            showDialog();
            isFirst = false;
        }
        HashMap<String, String> params = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.ONSITE_FORENSICS_GET_ALL_JUDGE_POSITION, params, new BeanCallBack<TheGetAllJudgePositionBean>() {
            @Override
            public void onSuccess(TheGetAllJudgePositionBean theGetAllJudgePositionBean) {
                dismissDialog();
                UserInfoBean user = ContextApplicationLike.getUserInfo(getApplicationContext());
                int size = theGetAllJudgePositionBean.data.size();
                boolean getAll = jukerMarkers.size() == 0;
                for (int i = 0; i < size; i++) {
                    final AllJudgePositionBean juker = theGetAllJudgePositionBean.data.get(i);

                    // The current user, matched by user_Code against pkJudge, gets no marker,
                    // because the device's own position is shown by the location layer.
                    if (!user.user_Code.equals(juker.pkJudge) && getAll) {
                        MarkerOptions option = new MarkerOptions().position(new LatLng(Double.parseDouble(juker.vlat), Double.parseDouble(juker.vlng)));
                        // The overlay is added inside runOnUiThread because it changes the map.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LatLng point = new LatLng(Double.parseDouble(juker.vlat), Double.parseDouble(juker.vlng));

                                MarkerOptions option = new MarkerOptions()
                                        .position(point)
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.position))
                                        .zIndex(1)
                                        .draggable(true);
                                mBaiduMap.addOverlay(option);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                dismissDialog();
            }
        }, TheGetAllJudgePositionBean.class);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Shows the new-message badge for any non-null SiteMessageBean; it is hidden again by tapping
     * tab 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SiteMessageBean message) {
        if (message == null) {
            return;
        }
        new_msg_notice.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // First fetch runs at once; each fetch schedules the next one after the update interval.
        mHandler.post(getAllJukerRunnable);
        //循环当前预案 的人员位置
        mHandler.postDelayed(getAllJukerRunnable, Constants.get_faguan_update_time);

        mapView.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops the polling chain while the screen is not visible; onResume restarts it.
        mHandler.removeCallbacks(getAllJukerRunnable);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back removes this screen from the activity manager before finishing, yet still passes
        // the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityManagerUtil.getAppInstance().removeMapActivity(this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The leave request is sent only if an item was loaded and a non-empty
     * pk_emergency_online_judge value is stored. The map view is destroyed last, after the DISCONN
     * message is posted.
     */
    @Override
    public void onDestroy() {
        ActivityManagerUtil.getAppInstance().removeMapActivity(this);
        if (ah != null) {
            String pk_emergency_online_judge = AESSPUtils.getString("pk_emergency_online_judge", "");
            if (!TextUtils.isEmpty(pk_emergency_online_judge)) {
                httpLeave(pk_emergency_online_judge);
            }
        }
        mlocationClient.unRegisterLocationListener(this);
        // The client may already have been stopped after the first fix, hence the check.
        if (mlocationClient.isStarted()) {
            mlocationClient.stop();
        }
        super.onDestroy();
        EventBus.getDefault().post(new com.sylavex.topline.beans.Message("", OperaterType.DISCONN));
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        PLog.e("--------------------ondestroy");
    }

    void httpLeave(String pk_emergency_online_judge) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pk_emergency_online_judge", pk_emergency_online_judge);
        HttpConnectionUtils.post(Constants.SITE_LEAVE_COMMAND, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body to a string consumes and closes it; the content itself is
                // discarded.
                response.body().string();
            }
        });
    }

    private void setUpMap() {
    }

    /**
     * Inflates the info_window layout showing the judge's name.
     */
    View renderMarker(AllJudgePositionBean data) {
        View view = mInflater.inflate(R.layout.info_window, null);

        TextView name = (TextView) view.findViewById(R.id.name);
        name.setText(data.vjudgename);
        return view;
    }

    //更新事发地标记的图标
    private void addPositionMarker() {
        if (mPositionMark == null) {
            return;
        }
        View view = mInflater.inflate(R.layout.map_incident_view_layout, null);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        mPositionMark.setIcon(bitmapDescriptor);
    }

    /* 定位SDK监听函数
    **/
    @Override
    public void onReceiveLocation(BDLocation location) {
        // Callbacks that carry no location, or that arrive with no map view, are ignored.
        if (location == null || mapView == null) {
            return;
        }
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        mCurrentAccracy = location.getRadius();

        // Accuracy comes from the fix radius. The direction is mCurrentDirection, which starts at
        // 0.
        locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(mCurrentDirection).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);

        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng ll = new LatLng(location.getLatitude(),location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(14.0f);
            //设置定位图层显示方式
            mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            if (mlocationClient.isStarted()) {
                mlocationClient.stop();
            }
        }
        // 添加事发地覆盖点
        if (ah != null && ah.lat != null && ah.lng != null) {
            LatLng point = new LatLng(Double.valueOf(ah.lat), Double.valueOf(ah.lng));
            new MarkerOptions().position(point);
            View view = mInflater.inflate(R.layout.map_incident_view_layout, null);
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .draggable(true)
                    .icon(BitmapDescriptorFactory.fromView(view));
            // addOverlay returns an Overlay; it is cast to Marker so addPositionMarker can reset
            // its icon.
            mPositionMark = (Marker) (mBaiduMap.addOverlay(option));
            addPositionMarker();
        }
    }

}
