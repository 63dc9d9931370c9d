/*
 * Shows the signed-in user's proposals and suggestions as a paged list that can be filtered by
 * handling status and searched by keyword. Every reload goes through getTiAnCaseList, which builds
 * a GET query from the shared userId, type, status, keyword and page fields and hands the reply to
 * setTiAnCase. setTiAnCase either replaces the list (page 1) or appends to it, and records the
 * server's page count so onLoadMoreRequested knows when to stop. The search box, the status popup
 * and an optional "status" intent extra all change those fields, reset to page 1 and fetch again.
 * Row buttons open a proposal's detail screen or its JMessage group chat.
 */
package com.sylavex.topline.mvp.contactdesk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.topline.mvp.contactdesk.adapter.CaseTypeAdapter;
import com.sylavex.topline.mvp.contactdesk.adapter.MyProposalAdapter;
import com.sylavex.topline.mvp.contactdesk.bean.TiAnCaseListBean;
import com.sylavex.topline.mvp.contactdesk.p.ContactDeskPresent;
import com.sylavex.topline.mvp.contactdesk.v.ContactDeskView;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.ChatActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView2;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的提案(建议)列表
 */

public class MyProposalActivity extends MvpActivity<ContactDeskPresent> implements ContactDeskView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Set to this activity in onCreate; used as the context for adapters, inflaters and intents.
     */
    private Context mContext;
    private List<String> mList;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.tv_case_type)
    TextView tvCaseType;
    @BindView(R.id.iv_case_type)
    ImageView ivCaseType;
    @BindView(R.id.rl_case_type)
    RelativeLayout rlCaseType;

    MyProposalAdapter adapter;
    /**
     * Rows currently listed, in adapter order; the row click handler looks records up here by
     * adapter position.
     */
    private List<TiAnCaseListBean.DataBean.RecordsBean> data;
    private Unbinder bind;
    private String userId;
    /**
     * 1-based page last requested; setTiAnCase overwrites it with the page number the server
     * reports.
     */
    int pageIndex = 1;
    int pageSize = 10;

    /**
     * Total page count from the last successful reply; load-more stops once pageIndex reaches it.
     */
    int lastPage = 1;

    private String searchText = "";
    private PopupWindow popupWindowCase;
    private List<String> listType = new ArrayList<>();
    private CaseTypeAdapter caseTypeAdapter;
    private String caseNoCode = "";
    private List<String> listCaseNotype = new ArrayList<>();
    /**
     * Status filter sent with each query: "" for all, "0" for in progress, "1" for handled.
     */
    private String status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_case_layout);
        bind = ButterKnife.bind(this);
        mContext = this;
        topView.setFinishActivity(this);
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        topView.setTitle("我的提案(建议)");
        // Must run before the first fetch, because the fetch results go into the adapter and list
        // created there.
        initData();

        Intent intent = getIntent();
        // Without the extra, status stays "" and the label keeps its layout text; an unknown value
        // falls back to "全部" (all) with an empty filter.
        if (intent.hasExtra("status")) {
            status = intent.getStringExtra("status");
            if ("0".equalsIgnoreCase(status)) {
                status = "0";
                tvCaseType.setText("办理中");
            } else if ("1".equalsIgnoreCase(status)) {
                status = "1";
                tvCaseType.setText("已办理");
            } else {
                status = "";
                tvCaseType.setText("全部");
            }
        }
        getTiAnCaseList();
    }

    @Override
    protected ContactDeskPresent createPresenter() {
        return new ContactDeskPresent(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null)
            bind.unbind();
    }


    private void initData() {
        data = new ArrayList<>();
        listType = new ArrayList<>();//初始化列表
        listType.add("全部");
        listType.add("办理中");
        listType.add("已办理");
        searchView.setEditHintText("请输入查询内容");
        // The adapter starts out wrapping the same list object as data.
        adapter = new MyProposalAdapter(R.layout.item_my_proposal_layout, data);

        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        //固定列表大小
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);

        CustomLoadMoreView2 customLoadMoreView4 = new CustomLoadMoreView2();
        customLoadMoreView4.setEndTips("我是有底线的");
        adapter.setLoadMoreView(customLoadMoreView4);
        adapter.setEnableLoadMore(true);
        // The listener is tied to recycle so that scrolling to the bottom calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recycle);


        adapter.setNewData(data);

        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the box triggers a reload, dropping the keyword and going back to
                // page 1; typing itself does not search.
                if (TextUtils.isEmpty(s.toString())) {
                    keyword = "";
                    pageIndex = 1;
                    getTiAnCaseList();
                }
            }
        });
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the search view runs the search with whatever text is in the box,
                // starting from page 1.
                keyword = searchView.getEditText();
                pageIndex = 1;
                getTiAnCaseList();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            private Intent intent;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.view_tab1:
                        intent = new Intent(mContext, MyTiAnDetailActivity.class);
                        intent.putExtra("id", data.get(position).getId());
                        startActivity(intent);
                        break;
                    case R.id.view_tab4:
                        // Rows without a group id get a toast and open no chat.
                        if (TextUtils.isEmpty(data.get(position).getGid())) {
                            CustomToast.showToastMultipleClicks("暂无沟通联络群");
                            return;
                        }
                        // Reuses the local group conversation if one exists and otherwise creates
                        // it.
                        long gid = Long.parseLong(data.get(position).getGid());
                        Conversation conversation = JMessageClient.getGroupConversation(gid);
                        if (conversation == null) {
                            conversation = Conversation.createGroupConversation(gid);
                        }
                        if (conversation != null) {
                            GroupInfo groupInfo = (GroupInfo) conversation.getTargetInfo();
                            // The chat opens only once group info is available; it is given the
                            // member count and a title made by joining niandu and tianhao.
                            if (groupInfo != null) {
                                Intent intent = new Intent();
                                intent.putExtra("groupId", gid);
                                intent.setClass(mContext, ChatActivity.class);
                                intent.putExtra("membersCount", groupInfo.getGroupMembers().size());
                                intent.putExtra("fromGroup", true);
                                intent.putExtra("conv_title", data.get(position).getNiandu() + data.get(position).getTianhao());
                                intent.putExtra("targetAppKey", "YOUR_JPUSH_APP_KEY");
                                mContext.startActivity(intent);
                            } else {
                                CustomToast.showToast("正在加载中，请稍后再试");
                            }
                        } else {
                            // If no conversation could be found or created, creation is tried once
                            // more and the user is asked to retry later.
                            Conversation.createGroupConversation(gid);
                            CustomToast.showToast("正在加载中，请稍后再试");

                        }
                        break;
                }
            }
        });


    }


    public String keyword = "";
    /**
     * Always sent as "0"; nothing in this class changes it.
     */
    private String type = "0";

    @Override
    public void onLoadMoreRequested() {

        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            pageIndex++;
            getTiAnCaseList();
        }

    }


    @OnClick(R.id.rl_case_type)
    public void onViewClicked() {
        showPopwindowCase();
    }


    private void showPopwindowCase() {
        // Rebuilt on every open so the click handler below reads positions against the same three
        // labels the popup shows.
        listType = new ArrayList<>();//初始化列表
        listType.add("全部");
        listType.add("办理中");
        listType.add("已办理");
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_years, null);

        popupWindowCase = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowCase.setOutsideTouchable(true);
        popupWindowCase.setFocusable(true);
        popupWindowCase.setTouchable(true);

        RecyclerView rcvYears = (RecyclerView) contentView.findViewById(R.id.rcv_years);
        rcvYears.setLayoutManager(new LinearLayoutManager(mContext));
        caseTypeAdapter = new CaseTypeAdapter(R.layout.item_years, listType);
        rcvYears.setAdapter(caseTypeAdapter);
        // Below API 24 the popup is anchored under the row with a 60 px vertical offset; from API
        // 24 it is placed at the row's window coordinates, shifted down by the row's height.
        if (Build.VERSION.SDK_INT < 24) {
            popupWindowCase.showAsDropDown(rlCaseType, 0, 60);
        } else {
            int[] location = new int[2];
            rlCaseType.getLocationInWindow(location);
            popupWindowCase.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, location[0] + 0, rlCaseType.getHeight() + location[1]);
            popupWindowCase.update();
        }
        popupWindowCase.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        caseTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped label decides the filter; "全部" and any other label clear it. The
                // popup then closes and page 1 is fetched again.
                if ("办理中".equalsIgnoreCase(listType.get(position))) {
                    status = "0";
                    tvCaseType.setText("办理中");
                } else if ("已办理".equalsIgnoreCase(listType.get(position))) {
                    status = "1";
                    tvCaseType.setText("已办理");
                } else {
                    status = "";
                    tvCaseType.setText("全部");
                }
                popupWindowCase.dismiss();
                pageIndex = 1;
                getTiAnCaseList();

            }
        });
    }

    private void getTiAnCaseList() {
        showDialog();
        // Example: status "1", empty keyword, page 2 gives
        // "...&type=0&status=1&keywords=&current=2&size=10".
        String url = ExecuteConstants.GET_MY_JIANYITIAN + "?userId=" + userId + "&type=" + type + "&status=" + status + "&keywords=" + keyword + "&current=" + pageIndex + "&size=" + pageSize;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<TiAnCaseListBean>() {
            @Override
            public void onSuccess(TiAnCaseListBean tiAnCaseListBean) {
                // The loading dialog opened by showDialog is closed on both success and failure.
                disDialog();
                try {
                    // Any exception thrown while applying the reply is printed and the list stays
                    // as it was.
                    setTiAnCase(tiAnCaseListBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                // A failed load-more undoes the increment from onLoadMoreRequested, so the next
                // attempt asks for the same page, and the footer shows a failed state; a failed
                // page 1 changes nothing.
                if (pageIndex > 1) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }
        }, TiAnCaseListBean.class);
    }


    /**
     * Trusts the server's current and pages values over the locally requested page.
     */
    public void setTiAnCase(TiAnCaseListBean tiAnCaseListBean) {
        pageIndex = Integer.valueOf(tiAnCaseListBean.getData().getCurrent());
        lastPage = Integer.valueOf(tiAnCaseListBean.getData().getPages());
        try {
            if (tiAnCaseListBean.getData().getRecords() != null && tiAnCaseListBean.getData().getRecords().size() > 0) {
                // Page 1 replaces the adapter's rows with the new records; later pages are
                // appended. In both cases the records are also added to data so it keeps the same
                // rows in the same order.
                if (pageIndex == 1) {
                    data.clear();
                    // Called before the new rows are set.
                    adapter.disableLoadMoreIfNotFullPage(recycle);
                    adapter.setNewData(tiAnCaseListBean.getData().getRecords());
                } else {
                    adapter.addData(tiAnCaseListBean.getData().getRecords());
                }
                data.addAll(tiAnCaseListBean.getData().getRecords());
                emptyView.setVisibility(View.GONE);
                adapter.loadMoreComplete();
                // Example: with pages 2, receiving page 2 marks the end so no further load is
                // requested.
                if (lastPage == pageIndex) {
                    adapter.loadMoreEnd(false);
                }


            } else {
                // An empty page 1 clears the list and shows the empty text; on later pages the
                // empty text is shown too, but the rows stay.
                if (pageIndex == 1) {
                    data.clear();
                    adapter.setNewData(data);
                }
                emptyView.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + e.getMessage());
        }
    }


    @Override
    public void setCaseNoTypeList(List<GetCaseNoTyleListBean.DataBean> dataBeans) {
    }

}
