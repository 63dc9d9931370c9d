/*
 * Shows one contact notice. IdDetailActivity fetches it from GET_CAN_INFO by the passed id, and
 * show copies title, time, address, content and sign-up state into five text views.
 */
package com.sylavex.topline.mvp.contactdesk.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.contactdesk.bean.AttentionNoticeDetailBean;
import com.sylavex.topline.mvp.news.bean.AttentionNoticeBean;
import com.sylavex.topline.utils.ExecuteConstants;

/**
 * 联络通知详情：由联络台首页或“我的联络通知”带 id 打开，从 GET_CAN_INFO 取标题、时间、地点和内容。
 */
public class MyNoticeDetailActivity extends IdDetailActivity<AttentionNoticeDetailBean> {

    private TextView tvTitle, tvTime, tvAddress, tvContent, tvRegistered;

    public MyNoticeDetailActivity() {
        super(R.layout.activity_my_notice_detail, "通知详情", AttentionNoticeDetailBean.class);
    }

    @Override
    String detailUrl() {
        return ExecuteConstants.GET_CAN_INFO;
    }

    @Override
    void findViews() {
        tvTitle = findViewById(R.id.tv_title);
        tvTime = findViewById(R.id.tv_time);
        tvAddress = findViewById(R.id.tv_address);
        tvContent = findViewById(R.id.tv_content);
        tvRegistered = findViewById(R.id.tv_registered);
    }

    @Override
    void show(AttentionNoticeDetailBean bean) {
        AttentionNoticeBean.DataBean.RecordsBean data = bean.getData();
        // A response without data returns here and leaves the views as the layout set them.
        if (data == null) {
            return;
        }
        tvTitle.setText(data.getTitle());
        // The activity time is preferred; when it is null or empty the creation time is shown
        // instead.
        tvTime.setText(TextUtils.isEmpty(data.getActivityTime()) ? data.getCreateTime() : data.getActivityTime());
        // An empty or null address shows "无".
        tvAddress.setText(TextUtils.isEmpty(data.getAddress()) ? "无" : data.getAddress());
        tvContent.setText(data.getContent());
        // Only the exact string "1" counts as signed up; null or any other value shows "未报名".
        tvRegistered.setText("1".equals(data.getRegistered()) ? "已报名" : "未报名");
    }
}
