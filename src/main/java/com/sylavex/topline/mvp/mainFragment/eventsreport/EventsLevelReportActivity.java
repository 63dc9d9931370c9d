/*
 * Lets the user pick one of four event levels and submits a level report for the case passed in
 * the intent. Tapping a level row stores its grade and marks only that row's icon as pressed. The
 * report button builds a string map of fields, attaches a location and hands the map to the
 * presenter, which posts it and calls back eventsLevelReport with the server reply. The grade, the
 * case and the last click time live in activity fields shared by these handlers.
 */
package com.sylavex.topline.mvp.mainFragment.eventsreport;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.mvp.mainService.MainReportService;
import com.sylavex.topline.mvp.mainService.PositionHold;
import com.sylavex.topline.utils.CommandLine.CommandLineBean;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.HashMap;

/**
 * 事件分级上报界面
 */
public class EventsLevelReportActivity extends MvpActivity<EventsLevelReportPersenter> implements EventsLevelReportContract.View {
    private static final String TAG = "EventsLevelReportActivi";
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.iv_level_red)
    ImageView iv_level_red;
    @BindView(R.id.iv_level_orange)
    ImageView iv_level_orange;
    @BindView(R.id.iv_level_yellow)
    ImageView iv_level_yellow;
    @BindView(R.id.iv_level_blue)
    ImageView iv_level_blue;
    /**
     * Stays 0 until a level row is tapped; the handlers then set 1 to 4 in the order red, orange,
     * yellow, blue.
     */
    private int mGrade;//1  2  3  4
    /**
     * Filled from the intent only when the report button runs and the extra is present, so it
     * stays null when no case was passed.
     */
    private CaseBean mCaseBean;
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_level_report);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);

    }

    @Override
    protected EventsLevelReportPersenter createPresenter() {
        return new EventsLevelReportPersenter(this);
    }


    /**
     * Each of the four level handlers sets the grade and resets the other three icons to the
     * normal image, so only one icon is pressed whatever order the rows are tapped in.
     */
    @OnClick(R.id.ll_level_red)
    void ll_level_red() {
        mGrade = 1;
        iv_level_red.setImageResource(R.drawable.report_checked_press);
        iv_level_orange.setImageResource(R.drawable.report_checked_normal);
        iv_level_yellow.setImageResource(R.drawable.report_checked_normal);
        iv_level_blue.setImageResource(R.drawable.report_checked_normal);
    }

    @OnClick(R.id.ll_level_orange)
    void ll_level_orange() {
        mGrade = 2;
        iv_level_red.setImageResource(R.drawable.report_checked_normal);
        iv_level_orange.setImageResource(R.drawable.report_checked_press);
        iv_level_yellow.setImageResource(R.drawable.report_checked_normal);
        iv_level_blue.setImageResource(R.drawable.report_checked_normal);
    }

    @OnClick(R.id.ll_level_yellow)
    void ll_level_yellow() {
        mGrade = 3;
        iv_level_red.setImageResource(R.drawable.report_checked_normal);
        iv_level_orange.setImageResource(R.drawable.report_checked_normal);
        iv_level_yellow.setImageResource(R.drawable.report_checked_press);
        iv_level_blue.setImageResource(R.drawable.report_checked_normal);
    }

    @OnClick(R.id.ll_level_blue)
    void ll_level_blue() {
        mGrade = 4;
        iv_level_red.setImageResource(R.drawable.report_checked_normal);
        iv_level_orange.setImageResource(R.drawable.report_checked_normal);
        iv_level_yellow.setImageResource(R.drawable.report_checked_normal);
        iv_level_blue.setImageResource(R.drawable.report_checked_press);
    }

    /**
     * Only updated when a click passes the check, so rejected taps don't extend the window: with
     * the last accepted click at 9000 ms, a tap at 10000 ms is dropped and one at 11000 ms goes
     * through.
     */
    long lastClickTime;

    @OnClick(R.id.tv_report)
    void tv_report() {
        // ignore repeated clicks within two seconds
        if (System.currentTimeMillis() - lastClickTime < 2000L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        HashMap<String, String> input = new HashMap<>();
        // No level tapped still reports red (1), as before.
        input.put("grade", String.valueOf(mGrade > 0 ? mGrade : 1));
        if (getIntent().hasExtra("caseBean")) {
            // Re-read on every accepted click; the case's ajbs and ah values fill the ajbs and
            // vcaseno fields.
            mCaseBean = (CaseBean) getIntent().getParcelableExtra("caseBean");
            input.put("ajbs", mCaseBean.ajbs);
            input.put("vcaseno", mCaseBean.ah);
        }

        input.put("judgecode", ContextApplicationLike.userInfoBean.user_Code);//上报用户编码/传当前用户
        input.put("vexecutepsn", "");//责任人
        input.put("veventdesc", "");//描述
        input.put("tcreatetime", Utils.getThisTime());//上报时间
        input.put("voicePath", "");//语音路径
        input.put("picPaths", "");//图片路径
        // The request is sent from inside the location callback, so the map is completed there
        // with either a fresh fix or the stored position before the presenter receives it.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitudeave, double longitudeave, String addressstr) {
                input.put("vposition", addressstr);
                input.put("vlat", String.valueOf(latitudeave));
                input.put("vlng", String.valueOf(longitudeave));
                mvpPresenter.eventsLevelReport(input);
            }

            @Override
            public void onFail(int errorCode, String errorInfo) {
                // fall back to the last position kept by the report service
                synchronized (MainReportService.positionHold) {
                    input.put("vposition", PositionHold.addressstr);
                    input.put("vlat", String.valueOf(PositionHold.latitude));
                    input.put("vlng", String.valueOf(PositionHold.longitude));
                }
                mvpPresenter.eventsLevelReport(input);
            }
        });
    }


    @Override
    public void eventsLevelReport(GetEventsLevelReportBean getEventsLevelReportBean) {
        // A reply counts only when iserror is false and data is present; any other reply leaves
        // the screen unchanged, while request failures reach handleError through the presenter
        // instead.
        if (getEventsLevelReportBean.iserror == false && getEventsLevelReportBean.data != null) {
            EventsLevelReportBean bean = getEventsLevelReportBean.data;
            if (TextUtils.isEmpty(bean.meetingid) == false && TextUtils.isEmpty(bean.meetingpassword) == false) {
                CommandLineBean commandLineBean = new CommandLineBean();
                commandLineBean.setMeetingid(bean.meetingid);
                commandLineBean.setMeetingpassword(bean.meetingpassword);
                final String ah = mCaseBean != null ? mCaseBean.ah : "";
            }
        }
    }


}
