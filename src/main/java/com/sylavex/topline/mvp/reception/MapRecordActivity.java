/*
 * Shows one case's field-work record. On creation it reads the case id and court from the
 * launching intent, fetches the record over HTTP, fills the header labels and a vertical list of
 * site records, and selects the first record. Selecting a record, first automatically and later by
 * tapping a row, runs movethis, which builds a map info bubble, issues a reverse geocode request
 * and swaps the horizontal image strip to that record's attachments. Both adapters keep their list
 * instances, which the code refills in place, and mapRecordList mirrors forensicRecordListBeans so
 * one index addresses both. The message icon checks today's message count before opening the
 * message screen.
 */
package com.sylavex.topline.mvp.reception;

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

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.reception.adapter.HorizontalAdapter;
import com.sylavex.topline.mvp.reception.adapter.MapRecordAdapter;
import com.sylavex.topline.mvp.reception.bean.MapRecordBean;
import com.sylavex.topline.mvp.reception.bean.MessageNumBean;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the GeoCoder's result listener, which initView registers.
 */
public class MapRecordActivity extends BaseActivity implements OnGetGeoCoderResultListener {


    /**
     * The activity itself, used to build views and intents inside callbacks where this would mean
     * the anonymous class.
     */
    private Context mContext;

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
    @BindView(R.id.tv_map_text)
    TextView tvMapText;
    @BindView(R.id.hv_image_list)
    RecyclerView hvImageList;
    @BindView(R.id.crv_map_record)
    RecyclerView crvMapRecord;
    /**
     * Backing list of the horizontal image adapter; movethis clears and refills this same instance
     * and then notifies the adapter, so the field must keep pointing at the list the adapter was
     * given.
     */
    List<MapRecordBean.DataBean.ForensicRecordListBean.AttachmentsBean> pathList = new ArrayList<>();
    private HorizontalAdapter horizontalClueContentListViewAdapter;
    private InfoWindow mInfoWindow;
    private MapRecordAdapter mapRecordAdapter;
    private String fy, ajbs, cbrId;    /**
     * 勘验记录
     */
    private MapRecordBean.DataBean mapRecordBean;
    /**
     * After a successful load this points at the server's record list, and movethis reads the
     * selected record from it by index.
     */
    private List<MapRecordBean.DataBean.ForensicRecordListBean> forensicRecordListBeans = new ArrayList<>();
    /**
     * Backing list of MapRecordAdapter, refilled with the same records in the same order as
     * forensicRecordListBeans, so a row position is also a valid index there.
     */
    private List<MapRecordBean.DataBean.ForensicRecordListBean> mapRecordList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, which looks the bound views up in
        // the window's decor view.
        setContentView(R.layout.activity_map_record);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        // Adapters and the geocoder are created before the fetch starts, so the network callback
        // always finds them ready.
        initView();
        Intent intent1 = getIntent();
        if (intent1.hasExtra("ajbs")) {
            ajbs = intent1.getStringExtra("ajbs");
        }
        if (intent1.hasExtra("jingbanfayuan")) {
            fy = intent1.getStringExtra("jingbanfayuan");
        }
        if (intent1.hasExtra("cbrId")) {
            cbrId = intent1.getStringExtra("cbrId");
        }
        // A missing extra leaves ajbs or fy null, and string concatenation then puts the text null
        // into the query, e.g. ?anjianbiaoshi=null&jingbanfayuan=F1.
        getMapRecordData(ajbs, fy);

    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        hvImageList.setLayoutManager(linearLayoutManager);
        horizontalClueContentListViewAdapter = new HorizontalAdapter(R.layout.image_list_item, pathList);
        hvImageList.setAdapter(horizontalClueContentListViewAdapter);
        hvImageList.setVisibility(View.VISIBLE);
        //初始化地理编码

        mSearch = GeoCoder.newInstance();
        // 注册监听函数
        mSearch.setOnGetGeoCodeResultListener(this);


        MapStatusUpdateFactory.zoomTo(14.0f);
        mapRecordAdapter = new MapRecordAdapter(R.layout.item_map_record, mapRecordList);
        crvMapRecord.setLayoutManager(new LinearLayoutManager(this));
        crvMapRecord.setAdapter(mapRecordAdapter);
        // Row N selects record N, because the adapter's data is mapRecordList, which mirrors
        // forensicRecordListBeans. A non-numeric coordinate is caught and logged, and the image
        // strip and location label keep showing the previous record.
        mapRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
            MapRecordBean.DataBean.ForensicRecordListBean forensicRecordListBean = mapRecordAdapter.getData().get(position);
            try {
                movethis(forensicRecordListBean.getLat(), forensicRecordListBean.getLng(), position);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * 获取勘验记录
     */

    private void getMapRecordData(String ajbs, String fy) {


        // The loading dialog is closed on both the success and the failure path.
        showDialog();
        // With ajbs A1 and fy F1 the request is GET_EXECUTION_TRACE followed by
        // ?anjianbiaoshi=A1&jingbanfayuan=F1; the response is parsed into MapRecordBean.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_EXECUTION_TRACE+"?anjianbiaoshi="+ajbs+"&jingbanfayuan="+fy, new BeanCallBack<MapRecordBean>() {
            @Override
            public void onSuccess(MapRecordBean mapRecordBean1) {
                disDialog();
                // A null body or null data leaves every label and list as it was.
                if (mapRecordBean1 != null && mapRecordBean1.getData() != null) {
                    try {
                        mapRecordBean = mapRecordBean1.getData();
                        tvAh.setText(TextMessageUtils.textIsNotNull(mapRecordBean1.getData().getAnhao()));
                        // A null or empty handler name both end in the placeholder 暂未分配承办人.
                        String cbrName = "暂未分配承办人";
                        if (mapRecordBean1.getData().getChengbanrenName() != null) {
                            tvCbr.setText(!TextUtils.isEmpty(mapRecordBean1.getData().getChengbanrenName()) ? mapRecordBean1.getData().getChengbanrenName() : cbrName);
                        } else {
                            tvCbr.setText("暂未分配承办人");
                        }
                        // A null visit count shows 0 次; otherwise the text gets the suffix, so 3
                        // becomes 3 次.
                        if (mapRecordBean1.getData().getWaiqinbanlicishu() != null) {
                            tvWaiqinNum.setText(TextMessageUtils.textIsNotNull(mapRecordBean1.getData().getWaiqinbanlicishu()) + " 次");
                        } else {
                            tvWaiqinNum.setText("0 次");
                        }
                        tvWaiqinTime.setText(TextMessageUtils.textIsNotNull(mapRecordBean1.getData().getWaiqinbanlishichang()) + "小时");
                        // The lists are replaced only when at least one record came back; an empty
                        // or missing list keeps the previous contents.
                        if (mapRecordBean.getForensicRecordList() != null && mapRecordBean.getForensicRecordList().size() > 0) {
                            forensicRecordListBeans = mapRecordBean.getForensicRecordList();
                            mapRecordList.clear();
                            mapRecordList.addAll(mapRecordBean.getForensicRecordList());
                            mapRecordAdapter.setNewData(mapRecordList);
                            // Each record's coordinates are parsed in order. A non-numeric value
                            // throws, the catch below ends the block, and the first record is then
                            // not selected, though the header labels set above stay.
                            for (int i = 0; i < forensicRecordListBeans.size(); i++) {
                                LatLng llaibu = new LatLng(Double.parseDouble(forensicRecordListBeans.get(i).getLat()), Double.parseDouble(forensicRecordListBeans.get(i).getLng()));
                                OverlayOptions ooB = new MarkerOptions().position(llaibu).icon(BitmapDescriptorFactory.fromResource(R.drawable.position)).zIndex(i).draggable(true);

                            }
                            if (forensicRecordListBeans.size() > 0) {
                                // Selects the first record, so the image strip and location label
                                // start out filled.
                                movethis(forensicRecordListBeans.get(0).getLat(), forensicRecordListBeans.get(0).getLng(), 0);
                                tvMapText.setText(forensicRecordListBeans.get(0).getPosition());
                            }

                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
            }
        }, MapRecordBean.class);


    }

    /**
     * Bound to the message icon; the binding class calls this through a debouncing click listener.
     */
    @OnClick(R.id.iv_message)
    public void onViewClicked() {
        getCaseMessage();
    }

    /**
     * Asks the server how many messages were left today for this case before letting the user
     * write another one.
     */
    private void getCaseMessage() {
        showDialog();
        String url = ExecuteConstants.GET_MESSAGE_COMMENT_NUM + "?ajbs=" + ajbs;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<MessageNumBean>() {
            @Override
            public void onSuccess(MessageNumBean model) {
                disDialog();
                // When the day's count has reached the maximum, e.g. max 3 and num 3, a popup
                // explains the limit instead of opening the message screen.
                if (model.getData().getMax() == model.getData().getNum())
                    show("您今天已经留言" + model.getData().getMax() + "次。达到上限，请您明天再进行留言。");
                else {
                    // The message screen's extras come from the loaded record, so nothing opens
                    // until the trace request has succeeded.
                    if (mapRecordBean == null) {
                        return;
                    }
                    Intent intent1 = new Intent(mContext, AddMessageActivity.class);
                    // The handler id passed on comes from the loaded record, not from the cbrId
                    // intent extra.
                    intent1.putExtra("cbrId", mapRecordBean.getChengbanrenId());
                    intent1.putExtra("ah", mapRecordBean.getAnhao());
                    intent1.putExtra("ajbs", mapRecordBean.getAnjianbiaoshi());
                    startActivity(intent1);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
            }
        }, MessageNumBean.class);
    }

    /**
     * 进行展示dialog
     */
    void show(String str) {
        // Builds a one-off popup that shows str with a single confirm button.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_message_login_tips, null);// 外部布局文件
        // The width is 85% of the display width, e.g. 1080 px gives 918 px; the height follows the
        // content.
        PopupWindow mPopupWindow = new PopupWindow(contentView, (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);// 为PopupWindow设置布局
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());// 设置背景透明
        mPopupWindow.setOutsideTouchable(true);// 点击外部可以关闭PopupWindow
        mPopupWindow.setFocusable(true);    // 点击空白处时，隐藏掉pop窗口
        mPopupWindow.setTouchable(true);
        // Dims the activity to half opacity while the popup is up; the dismiss listener restores
        // full opacity, whether the popup closes by the button or by an outside touch.
        LawUtils.backgroundAlpha(this, 0.5f);
        TextView tvContext = contentView.findViewById(R.id.tv_content_tips);
        TextView tvButton = contentView.findViewById(R.id.tv_ok);
        tvContext.setText(str);
        mPopupWindow.setOnDismissListener(() -> {
            LawUtils.backgroundAlpha(MapRecordActivity.this, 1f);
        });

        tvButton.setOnClickListener(v -> {
            mPopupWindow.dismiss();
        });
        // Centred over the whole window via the decor view.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 为选中的记录生成标签信息窗，并展示该记录的图片
     */
    void movethis(String lati, String lngi, int index) {
        // index must be valid for both forensicRecordListBeans and mapRecordList; both callers
        // pass positions from lists that mirror each other, and lati and lngi are that same
        // record's coordinates.
        MapRecordBean.DataBean.ForensicRecordListBean pionts = forensicRecordListBeans.get(index);
        Button button = new Button(mContext);
        LinearLayout.LayoutParams customLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        button.setLayoutParams(customLayoutParams);
        // The button is only a view for the bubble's bitmap; its label is the record's measure
        // name, or 无 when that is null or empty.
        button.setBackgroundResource(R.drawable.custom_info_bubble);
        if (TextUtils.isEmpty(pionts.getMeasureName())) {
            button.setText("无");
        } else {
            button.setText(pionts.getMeasureName());
        }
        button.setTextColor(Color.BLACK);

        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            public void onInfoWindowClick() {
            }
        };
        // Throws NumberFormatException on non-numeric coordinates; both callers catch it.
        LatLng ll = new LatLng(Double.parseDouble(lati), Double.parseDouble(lngi));
        // The request is asynchronous; its answer arrives in onGetReverseGeoCodeResult.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll).newVersion(0));
        // The button is rendered to a bitmap, and the bubble is anchored at ll with the given
        // vertical offset.
        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll, -47, listener);
        //获取图片
        pathList.clear();
        // The attachments come from mapRecordList at the same index, which holds the same record
        // as pionts.
        pathList.addAll(mapRecordList.get(index).getAttachments());
        horizontalClueContentListViewAdapter.notifyDataSetChanged();
        tvMapText.setText(pionts.getPosition());
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    /**
     * 地理编码查询
     */
    private GeoCoder mSearch = null;
}
