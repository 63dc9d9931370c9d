/*
 * Shows one received notice. On creation it requests the detail for the current user and emnId
 * through the presenter. setMessageNoticeDetail fills the texts and the attachment list, then
 * posts a MessageNoticeListBean event. Tapping an attachment opens the download screen with a full
 * URL and a file name. The other view callbacks are not used by this screen.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeDetailBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeFileBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeListBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageUnreadAndReadBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.view.TopViewLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到的通知公告详情：打开即按接收人取详情（服务端记为已读），显示主题、发布单位、时间、内容和
 * 附件，点附件进入下载页；返回列表时通知列表刷新（未读标记消失）。
 */
public class MessageNoticeRevicerDetailActivity extends MvpActivity<MessageNoticePresent> implements MessageNoticeView {
    TopViewLayout topView;
    TextView tvTheme;
    TextView tvCourt;
    TextView tvTime;
    TextView tvContent;
    RecyclerView rcFujian;
    private final List<MessageNoticeFileBean> data = new ArrayList<>();
    private MessageAttachmentAdapter adapter;
    /**
     * Stays "" when the intent has no emnId, and that empty id is still sent in the request.
     */
    private String emnId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice_revicer_detail_layout);
        topView = findViewById(R.id.top_view);
        tvTheme = findViewById(R.id.tv_theme);
        tvCourt = findViewById(R.id.tv_court);
        tvTime = findViewById(R.id.tv_time);
        tvContent = findViewById(R.id.tv_content);
        rcFujian = findViewById(R.id.rc_fujian);
        topView.setFinishActivity(this);
        adapter = new MessageAttachmentAdapter(R.layout.item_attchment_layout, data);
        rcFujian.setLayoutManager(new LinearLayoutManager(this));
        rcFujian.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, MessageNoticeDownFileActivity.class);
            String url = data.get(position).getUrl();
            // 下载页按完整地址下载
            intent.putExtra("url", url.contains(Constants.HTTPIMAGEURL) ? url : Constants.HTTPIMAGEURL + url);
            // The name is the part after the last '/'. Example: "files/a.pdf" becomes "a.pdf", and
            // a URL with no '/' is kept whole.
            intent.putExtra("name", url.substring(url.lastIndexOf('/') + 1));
            startActivity(intent);
        });
        if (getIntent().hasExtra("emnId")) {
            emnId = getIntent().getStringExtra("emnId");
        }
        // The result returns through setMessageNoticeDetail.
        mvpPresenter.getMessageNoticeDetail(ContextApplicationLike.getUserInfo(this).user_id, emnId);
    }

    @Override
    protected MessageNoticePresent createPresenter() {
        return new MessageNoticePresent(this);
    }

    @Override
    public void setMessageNoticeDetail(MessageNoticeDetailBean bean) {
        MessageNoticeDetailBean.DataBean d = bean.getData();
        tvTheme.setText(d.getEmnTheme());
        tvCourt.setText(d.getEmnUser());
        tvTime.setText(d.getEmnTime());
        tvContent.setText(d.getEmnContent());
        data.clear();
        // emnFile is a comma-separated list. Example: "a.pdf,b.doc" gives two attachment rows, and
        // an empty value gives none.
        if (!TextUtils.isEmpty(d.getEmnFile())) {
            for (String s : d.getEmnFile().split(",")) {
                MessageNoticeFileBean f = new MessageNoticeFileBean();
                f.setUrl(s);
                data.add(f);
            }
        }
        adapter.notifyDataSetChanged();
        // 已读后刷新通知列表
        EventBus.getDefault().post(new MessageNoticeListBean());
    }

    /**
     * This screen only loads a detail, so the other callbacks do nothing.
     */
    @Override
    public void setMessageNoticeList(MessageNoticeListBean bean) {
    }

    @Override
    public void setMessageNoticeSuccess() {
    }

    @Override
    public void setReadStatusList(MessageUnreadAndReadBean bean) {
    }
}
