package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeDetailBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeListBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageUnreadAndReadBean;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知的已读或未读人员：extras status（"read"/"unread"）、emnId、count（人数）。
 */
public class MessageUnreadAndReadActivity extends MvpActivity<MessageNoticePresent> implements MessageNoticeView {
    private final List<MessageUnreadAndReadBean.DataBean> data = new ArrayList<>();
    private BaseQuickAdapter<MessageUnreadAndReadBean.DataBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_unread_read_layout);
        TopViewLayout topView = findViewById(R.id.top_view);
        topView.setFinishActivity(this);
        String status = getIntent().getStringExtra("status");
        boolean read = "read".equals(status);
        topView.setTitle(read ? "已读人员" : "未读人员");
        ((TextView) findViewById(R.id.tv_count)).setText(getIntent().getStringExtra("count") + (read ? "人已读" : "人未读"));
        RecyclerView rv = findViewById(R.id.rv_read_user);
        adapter = new BaseQuickAdapter<MessageUnreadAndReadBean.DataBean, BaseViewHolder>(R.layout.item_message_read_user, data) {
            @Override
            protected void convert(BaseViewHolder helper, MessageUnreadAndReadBean.DataBean item) {
                helper.setText(R.id.tv_name, item.getUserName()).setText(R.id.tv_court_name, item.getCourtName());
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        mvpPresenter.getReadStatusList(getIntent().getStringExtra("emnId"), read ? "1" : "0");
    }

    @Override
    protected MessageNoticePresent createPresenter() {
        return new MessageNoticePresent(this);
    }

    @Override
    public void setReadStatusList(MessageUnreadAndReadBean bean) {
        data.clear();
        data.addAll(bean.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setMessageNoticeList(MessageNoticeListBean bean) {
    }

    @Override
    public void setMessageNoticeDetail(MessageNoticeDetailBean bean) {
    }

    @Override
    public void setMessageNoticeSuccess() {
    }
}
