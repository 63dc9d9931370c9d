/*
 * Shows the detail of one system message about a meeting. onCreate reads fKey, emnId and msgType
 * from the launching Intent, binds the views and asks SystemMessagePresent for the detail. The
 * presenter calls back into setMessageMeetingDetailNoticeList, which fills in the theme, the
 * invited users and the time range. The state received there is kept in a field and passed to
 * MeetingListActivity when tv_detail is tapped, so a tap before the detail arrives passes an empty
 * state.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MeetingListActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.bean.SystemMessageDetailBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.bean.SystemMessageListBean;
import com.sylavex.topline.utils.ExpandTextView;
import com.sylavex.topline.view.TopViewLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SystemMessageMeetingDetailActivity extends MvpActivity<SystemMessagePresent> implements SystemMessageView {
    @BindView(R.id.top_view)
    TopViewLayout topView;
    private Unbinder bind;
    private Intent intent;
    private Context mContext;
    /**
     * The request fields start as empty strings, so a missing extra is sent to the server as an
     * empty value rather than null.
     */
    private String fKey = "";
    private String emnId = "";
    private String msgType = "";
    private String startTime = "";
    private String endTime = "";
    private String meetingTime = "";
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    private String meetingTheme = "";
    private SystemMessageDetailBean.DataBean dataBean;
    private ExpandTextView tv_judger;
    private String canhuirenyuan = "";
    @BindView(R.id.tv_message_type)
    TextView tvMessageType;
    @BindView(R.id.tv_applicant_text)
    TextView tvApplicantText;
    /**
     * Written by the detail callback and read by onDetailClicked; it stays empty until that
     * callback runs.
     */
    private String state = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_information_meeting_detail_layout);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        intent = getIntent();
        mContext = this;
        tv_judger = findViewById(R.id.tv_judger);
        if(intent.hasExtra("fKey")){
            fKey = intent.getStringExtra("fKey");
        }
        if(intent.hasExtra("emnId")){
            emnId = intent.getStringExtra("emnId");
        }
        if(intent.hasExtra("msgType")){
            msgType = intent.getStringExtra("msgType");
            // Only type "1" changes the label; any other type leaves the text from the layout.
            if(msgType.equalsIgnoreCase("1")){
                tvMessageType.setText("预约会议");
            }
        }
        // Sent last, after the views are bound, because the response writes straight into them.
        mvpPresenter.getSystemMessageNoticeDetail(ContextApplicationLike.userInfoBean.user_id,emnId,msgType,fKey);
    }

    @Override
    protected SystemMessagePresent createPresenter() {
        return new SystemMessagePresent(this);
    }


    @OnClick(R.id.tv_detail)
    public void onDetailClicked() {
        Intent intent = new Intent(SystemMessageMeetingDetailActivity.this,MeetingListActivity.class);
        intent.putExtra("state",state);
        startActivity(intent);
        // Finishing closes this screen, so backing out of the meeting list does not return here.
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * Part of SystemMessageView but not used by this screen; a list response has nowhere to go
     * here.
     */
    @Override
    public void setMessageMeetingNoticeList(SystemMessageListBean systemMessageListBean) {

    }

    @Override
    public void setMessageMeetingDetailNoticeList(SystemMessageDetailBean systemMessageDetailBean) {
        dataBean = systemMessageDetailBean.getData();
        // The presenter only forwards beans with non-null data, so this check repeats that rule on
        // the receiving side.
        if(dataBean != null){
            startTime = dataBean.getStarttime();
            endTime = dataBean.getEndtime();
            // Each time is reparsed from yyyy-MM-dd HH:mm:ss into yyyy/MM/dd HH:mm, which drops
            // the seconds. A value that does not parse, including null, leaves the server string
            // unchanged because the exception is swallowed.
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime);
                startTime = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(date);
            } catch (Exception e) {
            }
            try {
                Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime);
                endTime = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(date1);
            } catch (Exception e) {
            }
            state = dataBean.getState();
            canhuirenyuan = dataBean.getInvitedusers();
            meetingTheme = dataBean.getConferencename();
            tvTheme.setText(meetingTheme);
            tv_judger.setText(canhuirenyuan);
            tvTheme.setText(meetingTheme);
            // Joined with a plain hyphen, so the label reads start-end, with both parts in the new
            // format when parsing worked.
            tvTime.setText(startTime +"-" + endTime);
        }
    }
}
