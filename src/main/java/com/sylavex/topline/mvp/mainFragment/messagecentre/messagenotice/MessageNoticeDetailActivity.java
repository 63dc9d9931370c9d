package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeDetailBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeFileBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeListBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageUnreadAndReadBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.DataUtil;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.ThreadTask;
import com.sylavex.topline.view.TopViewRightTextLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Shows one notice's details and attachments. The other MessageNoticeView callbacks are empty
 * because this screen only requests the detail.
 */
public class MessageNoticeDetailActivity extends MvpActivity<MessageNoticePresent> implements MessageNoticeView {


    @BindView(R.id.top_view)
    TopViewRightTextLayout topView;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.ll_read)
    LinearLayout llRead;
    @BindView(R.id.ll_unread)
    LinearLayout llUnread;
    @BindView(R.id.rc_fujian)
    RecyclerView rcFujian;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * This is the list handed to the adapter in initAdapter. Change it in place, never replace it,
     * because the adapter renders this same instance.
     */
    private List<MessageNoticeFileBean> data = new ArrayList<>();
    private MessageAttachmentAdapter mMessageAttachmentAdapter;
    private Unbinder bind;
    public static String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public String emnId = "";
    private Context mContext;
    @BindView(R.id.tv_renyuan)
    TextView tvRenyuan;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_court)
    TextView tvCourt;
    private String emnFile = "";
    public MessageNoticeDetailBean.DataBean bean;

    @Override
    public void setReadStatusList(MessageUnreadAndReadBean messageUnreadAndReadBean) {

    }

    @Override
    public void setMessageNoticeList(MessageNoticeListBean messageNoticeListBean) {

    }

    @Override
    public void setMessageNoticeSuccess() {

    }

    /**
     * A null data body leaves every field unfilled and bean null.
     */
    @Override
    public void setMessageNoticeDetail(MessageNoticeDetailBean bean) {
        MessageNoticeDetailBean.DataBean data1 = bean.getData();
        this.bean = data1;


        if (data1 != null) {
            // If parsing fails, this raw server string is what gets shown as the time.
            String emnTime = data1.getEmnTime();
            // emnTime must match TIME_FORMAT exactly, including 24-hour HH. Otherwise
            // ParseException keeps the raw value above.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_FORMAT);
            Date parse = null;
            try {
                parse = simpleDateFormat.parse(this.bean.getEmnTime());
                emnTime = DataUtil.getLongToForStrDAY(parse.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvRenyuan.setText(data1.getReceiveNames());

            tvTotal.setText(data1.getTotal() + "人通知");
            tvRead.setText(data1.getRead() + "人已读");
            tvUnread.setText(data1.getUnread() + "人未读");
            tvTheme.setText(data1.getEmnTheme());
            tvContent.setText(data1.getEmnContent());
            tvTime.setText(emnTime);
            tvCourt.setText(data1.getEmnUser());
            emnFile = data1.getEmnFile();
            // emnFile is a comma-separated list of relative paths. "a.pdf,b.doc" gives two
            // attachments, a single path gives one, and null or empty gives none.
            List<String> strings = new ArrayList<>();
            if (!TextUtils.isEmpty(emnFile)) {
                if (emnFile.contains(",")) {
                    // Arrays.asList returns a fixed-size list, which is fine because it is only
                    // iterated below.
                    strings = Arrays.asList(emnFile.split(","));
                } else {
                    strings = Arrays.asList(emnFile);
                }
            }

            for (String s : strings) {
                MessageNoticeFileBean bean1 = new MessageNoticeFileBean();
                bean1.setUrl(s);
                data.add(bean1);
            }
            // Names render first; sizes fill in later from the background pass.
            mMessageAttachmentAdapter.notifyDataSetChanged();
            // Each size lookup is a network request to HTTPIMAGEURL plus the relative path, so the
            // loop runs off the UI thread. The adapter is then refreshed back on the UI thread.
            ThreadTask.getInstance().executorDBThread(() -> {
                for (MessageNoticeFileBean dataBean : data) {
                    dataBean.setFileSize(LawUtils.getUrlTotalSize(Constants.HTTPIMAGEURL + dataBean.getUrl()));
                }
                runOnUiThread(() -> {
                    mMessageAttachmentAdapter.notifyDataSetChanged();
                });
            },5);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice_detail_layout);
        mContext = this;
        bind = ButterKnife.bind(this);

        // The adapter must exist before the detail request below, because setMessageNoticeDetail
        // notifies it.
        initAdapter();

        // permitAll lifts the thread checks, so network calls made on the main thread are not
        // rejected.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        topView.setFinishActivity(this);

        Intent intent = getIntent();
        // Without this extra, emnId stays "" and the request goes out with an empty id.
        if (intent.hasExtra("emnId")) {
            emnId = intent.getStringExtra("emnId");
        }
        mvpPresenter.getMessageNoticeDetail(ContextApplicationLike.getUserInfo(mContext).user_id, emnId);
    }

    @Override
    protected MessageNoticePresent createPresenter() {
        return new MessageNoticePresent(this);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("没有更多记录");
        mMessageAttachmentAdapter = new MessageAttachmentAdapter(R.layout.item_attchment_layout, data);

        rcFujian.setLayoutManager(layoutManager);
        rcFujian.setAdapter(mMessageAttachmentAdapter);
        mMessageAttachmentAdapter.notifyDataSetChanged();
        // position indexes data, the adapter's own list. Only the attachment's relative path is
        // passed, under "url".
        mMessageAttachmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext,MessageNoticeDownFileActivity.class);
                intent.putExtra("url",data.get(position).getUrl());
                startActivity(intent);
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * Puts concat between items but not after the last. ["a","b"] with "," gives "a,b"; an empty
     * list gives "".
     */
    public String listToString(List list, String concat) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                result.append(list.get(i));
            } else {
                result.append(list.get(i)).append(concat);
            }
        }
        return result.toString();
    }

    @OnClick({R.id.ll_read,R.id.ll_unread})
    public void onViewClicked(View view) {
        // A zero count does nothing. Otherwise this opens the list for that status and passes the
        // count as a string.
        switch (view.getId()){
            case R.id.ll_read:
                if (bean.getRead()==0){
                    return;
                }
                Intent intent = new Intent(this,MessageUnreadAndReadActivity.class);
                intent.putExtra("status","read");
                intent.putExtra("emnId",emnId);
                intent.putExtra("count",bean.getRead()+"");
                startActivity(intent);
                break;
            case R.id.ll_unread:
                if (bean.getUnread()==0){
                    return;
                }
                Intent intent1 = new Intent(this,MessageUnreadAndReadActivity.class);
                intent1.putExtra("status","unread");
                intent1.putExtra("emnId",emnId);
                intent1.putExtra("count",bean.getUnread()+"");
                startActivity(intent1);
                break;
        }
    }
}
