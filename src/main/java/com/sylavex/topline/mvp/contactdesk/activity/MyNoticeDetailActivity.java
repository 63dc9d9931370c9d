package com.sylavex.topline.mvp.contactdesk.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.contactdesk.bean.AttentionNoticeDetailBean;
import com.sylavex.topline.mvp.news.bean.AttentionNoticeBean;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

/**
 * 联络通知详情：由联络台首页或“我的联络通知”带 id 打开，从 GET_CAN_INFO 取标题、时间、地点和内容。
 */
public class MyNoticeDetailActivity extends BaseActivity {

    private TextView tvTitle, tvTime, tvAddress, tvContent, tvRegistered;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_notice_detail);
        TopViewLayout topView = findViewById(R.id.top_view);
        topView.setFinishActivity(this);
        topView.setTitle("通知详情");
        tvTitle = findViewById(R.id.tv_title);
        tvTime = findViewById(R.id.tv_time);
        tvAddress = findViewById(R.id.tv_address);
        tvContent = findViewById(R.id.tv_content);
        tvRegistered = findViewById(R.id.tv_registered);
        id = getIntent().getStringExtra("id");
        getDetail();
    }

    private void getDetail() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_CAN_INFO + "?id=" + id, new BeanCallBack<AttentionNoticeDetailBean>() {
            @Override
            public void onSuccess(AttentionNoticeDetailBean bean) {
                disDialog();
                AttentionNoticeBean.DataBean.RecordsBean data = bean.getData();
                if (data == null) {
                    return;
                }
                tvTitle.setText(data.getTitle());
                tvTime.setText(TextUtils.isEmpty(data.getActivityTime()) ? data.getCreateTime() : data.getActivityTime());
                tvAddress.setText(TextUtils.isEmpty(data.getAddress()) ? "无" : data.getAddress());
                tvContent.setText(data.getContent());
                tvRegistered.setText("1".equals(data.getRegistered()) ? "已报名" : "未报名");
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
                handleError(e);
            }
        }, AttentionNoticeDetailBean.class);
    }
}
