/*
 * Shows the user's system messages as a paged, searchable list and opens a detail screen when a
 * message is tapped. The presenter loads each page by user id, page index, page size, keyword and
 * message type, then replies through setMessageMeetingNoticeList. That reply is the only place
 * pageIndex and lastPage are read from the server. Searching, clearing the search box and resuming
 * all restart at page 1, while load-more asks for the next page and waits for the reply.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.bean.SystemMessageDetailBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.bean.SystemMessageListBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.supervise.SuperviseActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class SystemInformationActivity extends MvpActivity<SystemMessagePresent> implements SystemMessageView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.searchView)
    SearchView searchView;
    /**
     * The search keyword sent with every request. It stays null until the search view is clicked
     * or its text is cleared.
     */
    private String word;
    @BindView(R.id.rv_system_message)
    RecyclerView rvSystemMessage;
    private Context mContext;
    private MaterialDialog mProgressDialog;
    private Unbinder bind;
    private SystemMessageAdapter adapter;
    private List<SystemMessageListBean.DataBean.ListBean> data;
    private ArrayList<String> fileList = new ArrayList<>();
    private int number;
    private boolean isDeleteUpdata = false;
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * The current page as last reported by the server, starting at 1.
     */
    int pageIndex = 1;
    int pageSize = 15;
    /**
     * The last page number reported by the server; load-more stops once pageIndex reaches it.
     */
    int lastPage = 1;
    /**
     * The message type sent with every list request.
     */
    private String msgType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_information_layout);
        mContext = this;
        // Views must be bound before initAdapter runs, because it uses emptyView and
        // rvSystemMessage.
        bind = ButterKnife.bind(this);
        initAdapter();
        topView.setFinishActivity(this);
        searchView.setEditHintText("请输入关键字");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                word = searchView.getEditText();
            }
        });
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                word = searchView.getEditText();
                PLog.i("manny", "word...." + word);
                // A new search restarts at page 1, so the reply replaces the list instead of being
                // appended to it.
                pageIndex = 1;
                mvpPresenter.getMessageNoticeList(ContextApplicationLike.userInfoBean.user_id, pageIndex, pageSize, "", word, msgType);
            }
        });
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a reload, which lists all messages again without a
                // keyword; typing on its own does not search.
                if (TextUtils.isEmpty(s.toString())) {
                    word = "";
                    pageIndex = 1;
                    mvpPresenter.getMessageNoticeList(ContextApplicationLike.userInfoBean.user_id, pageIndex, pageSize, "", word, msgType);
                }
            }
        });
    }

    @Override
    protected SystemMessagePresent createPresenter() {
        return new SystemMessagePresent(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume from page 1 with the current keyword.
        pageIndex = 1;
        mvpPresenter.getMessageNoticeList(ContextApplicationLike.userInfoBean.user_id, pageIndex, pageSize, "", word, msgType);
    }

    private void initAdapter() {
        emptyView.setVisibility(View.GONE);
        emptyView.setText("暂无系统消息");
        data = new ArrayList<>();
        adapter = new SystemMessageAdapter(R.layout.item_message_notice_layout, data);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, rvSystemMessage);
        rvSystemMessage.setLayoutManager(new LinearLayoutManager(mContext));
        rvSystemMessage.setAdapter(adapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(customLoadMoreView);
        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("fKey", data.get(position).getFKey() + "");
            intent.putExtra("emnId", data.get(position).getEmnId() + "");
            intent.putExtra("msgType", data.get(position).getMsgType() + "");
            // Type 1 opens the meeting detail screen and type 4 opens the supervise screen;
            // tapping any other type does nothing.
            if (!TextUtils.isEmpty(data.get(position).getMsgType() + "") && data.get(position).getMsgType() == 1) {
               //系统信息-预约会议详情界面
                intent.setClass(mContext, SystemMessageMeetingDetailActivity.class);
                startActivity(intent);
            } else if (!TextUtils.isEmpty(data.get(position).getMsgType() + "") && data.get(position).getMsgType() == 4) {
                //系统信息-执行督办详情界面
                intent.setClass(mContext, SuperviseActivity.class);
                startActivity(intent);
        }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) bind.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        // pageIndex only advances in the reply handler, so this asks for the page after the one
        // last received. For example, with pageIndex 2 and lastPage 3 it requests page 3; once
        // that reply sets pageIndex to 3, the next call ends loading.
        if (pageIndex >= lastPage)
            adapter.loadMoreEnd(false);
        else {
            mvpPresenter.getMessageNoticeList(ContextApplicationLike.userInfoBean.user_id, pageIndex + 1, pageSize, "", word, msgType);
        }
    }

    @Override
    public void setMessageMeetingNoticeList(SystemMessageListBean dataList) {
        pageIndex = dataList.getData().getPageIndex();
        lastPage = dataList.getData().getLast();
        try {
            if (dataList.getData().getList() != null && dataList.getData().getList().size() > 0) {
                // The first page replaces the list, and later pages are appended to it.
                if (pageIndex == 1) {
                    data.clear();
                    PLog.i("ze.zhang", "pageIndex...." + pageIndex);
                    adapter.disableLoadMoreIfNotFullPage(rvSystemMessage);
                }
                data.addAll(dataList.getData().getList());
                emptyView.setVisibility(View.GONE);
            } else {
                // An empty or missing list clears everything and shows the empty view, even when
                // it is the reply for a later page.
                data.clear();
                emptyView.setVisibility(View.VISIBLE);
            }
            // Hands the same list back to the adapter, redraws it, then marks the current
            // load-more as finished.
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
            // On the last page, load-more is ended; for example, a single-page result with last 1
            // and pageIndex 1 ends it at once.
            if (lastPage == pageIndex) {
                adapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + e.getMessage());
        }
    }

    @Override
    public void setMessageMeetingDetailNoticeList(SystemMessageDetailBean dataList) {

    }
}
