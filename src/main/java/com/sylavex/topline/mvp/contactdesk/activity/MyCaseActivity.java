/*
 * Shows a paged, searchable list of supervised cases loaded from a server and filtered by status
 * (all, in progress or done). onCreate builds the list in initData, reads an optional "status"
 * extra and loads page 1 through getAttentionCase, whose success callback passes the response to
 * setAttentionCase. Scrolling to the bottom calls onLoadMoreRequested, which fetches the next page
 * while pageIndex is below lastPage. Searching, clearing the search box and choosing a status in
 * the popup each reset pageIndex to 1 and reload, so keyword, status, pageIndex and lastPage
 * together describe the current query. Tapping parts of a row opens the detail, progress, map or
 * group-chat screen for that case.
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
import android.view.WindowManager;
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
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.contactdesk.adapter.CaseTypeAdapter;
import com.sylavex.topline.mvp.contactdesk.adapter.MyContactCaseAdapter;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.ChatActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView2;
import com.sylavex.topline.mvp.news.bean.AttentionCaseBean;
import com.sylavex.topline.mvp.reception.CaseProgressActivity;
import com.sylavex.topline.mvp.reception.MapRecordActivity;
import com.sylavex.topline.mvp.star.LawStarBean;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCaseActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.tv_case_type)
    TextView tvCaseType;
    @BindView(R.id.iv_case_type)
    ImageView ivCaseType;
    @BindView(R.id.rl_case_type)
    RelativeLayout rlCaseType;
    private Unbinder bind;
    private Context mContext;
    public Intent intent;
    /**
     * Sent as "keyWords"; an empty string means no filter. It changes only when the search view is
     * clicked or the box is cleared, so typing alone does not alter the query.
     */
    public String keyword = "";
    MyContactCaseAdapter adapter;
    /**
     * 1-based number of the page last requested or loaded. setAttentionCase overwrites it with the
     * server's current page, and a failed later page rolls it back.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Total page count reported by the server; load-more stops once pageIndex reaches it.
     */
    int lastPage = 1;
    /**
     * Holds the same rows, in the same order, as the adapter, so row-click positions can be looked
     * up here.
     */
    private List<AttentionCaseBean.DataBean.RecordsBean> data;
    private String searchText = "";
    /**
     * "0" means in progress, "1" means done and "" means all, matching the labels 办理中, 已办理 and 全部.
     * If the intent has no "status" extra it stays null, and null is what goes into the request
     * params.
     */
    public String status;
    private PopupWindow popupWindowCase;
    private CaseTypeAdapter caseTypeAdapter;
    private List<String> listType = new ArrayList<>();
    private String caseNoCode = "";
    private List<String> listCaseNotype = new ArrayList<>();
    private List<LawStarBean.DataBean.ResListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_case_layout);
        bind = ButterKnife.bind(this);
        mContext = this;
        topView.setFinishActivity(this);
        topView.setTitle("我监督的案件");
        initData();
        SpUtils.getString("token", "");
        Intent intent = getIntent();
        // Any value other than "0" or "1" maps to "" (all), so the label always matches the status
        // that is sent.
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
        getAttentionCase(pageIndex);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * 初始化
     */
    private void initData() {
        data = new ArrayList<>();
        adapter = new MyContactCaseAdapter(R.layout.item_my_case_layout, data);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);
        CustomLoadMoreView2 mEasyLoadMoreView = new CustomLoadMoreView2();
        mEasyLoadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(mEasyLoadMoreView);
        adapter.setEnableLoadMore(true);
        // Makes the adapter call onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recycle);
        searchView.setEditHintText("请输入查询内容");
        // A click commits the typed text as the keyword and reloads from page 1.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCaseActivity.this.keyword = searchView.getEditText();
                pageIndex = 1;
                getAttentionCase(pageIndex);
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
                // Only an emptied box triggers a reload, which clears keyword so the unfiltered
                // list returns. Non-empty edits wait for the search click.
                if (TextUtils.isEmpty(s.toString())) {
                    keyword = "";
                    pageIndex = 1;
                    getAttentionCase(pageIndex);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tab view in a row opens a different screen keyed by that row's ajbs and
                // court. position indexes data, which setAttentionCase keeps in step with the
                // adapter.
                switch (view.getId()) {
                    case R.id.view_tab1:
                        intent = new Intent(mContext, MyCaseDetailActivity.class);
                        intent.putExtra("ajbs", data.get(position).getAjbs());
                        intent.putExtra("court", data.get(position).getUndertakeCourt());
                        startActivity(intent);
                        break;
                    case R.id.view_tab2:
                        intent = new Intent(mContext, CaseProgressActivity.class);
                        intent.putExtra("ajbs", data.get(position).getAjbs());
                        intent.putExtra("jingbanfayuan", data.get(position).getUndertakeCourt());
                        mContext.startActivity(intent);
                        break;
                    case R.id.view_tab3:
                        intent = new Intent(mContext, MapRecordActivity.class);
                        intent.putExtra("ajbs", data.get(position).getAjbs());
                        intent.putExtra("jingbanfayuan", data.get(position).getUndertakeCourt());
                        intent.putExtra("cbrId", data.get(position).getUndertaker());
                        mContext.startActivity(intent);
                        break;
                    case R.id.view_tab4:// 去聊天
                        if (!TextUtils.isEmpty(data.get(position).getGid())) {
                            // The gid string is parsed as a long group id; Long.parseLong throws
                            // NumberFormatException if it is not numeric.
                            long groupId = Long.parseLong(data.get(position).getGid());
                            Conversation conversation = JMessageClient.getGroupConversation(groupId);
                            // Reuses the existing local group conversation, or creates one if none
                            // exists.
                            if (conversation == null) {
                                conversation = Conversation.createGroupConversation(groupId);
                            }
                            if (conversation != null) {
                                GroupInfo mGroupInfo = (GroupInfo) conversation.getTargetInfo();
                                // The chat opens only once the group info is available; until then
                                // the user is asked to try again.
                                if (mGroupInfo != null) {
                                    Intent intent = new Intent();
                                    intent.putExtra("groupId", groupId);
                                    intent.setClass(mContext, ChatActivity.class);
                                    // Passes the group's current member count read from its member
                                    // list.
                                    intent.putExtra("membersCount", mGroupInfo.getGroupMembers().size());
                                    intent.putExtra("fromGroup", true);
                                    intent.putExtra("conv_title", data.get(position).getSupervisorNumber());
                                    intent.putExtra("targetAppKey", "YOUR_JPUSH_APP_KEY");
                                    mContext.startActivity(intent);
                                } else {
                                    CustomToast.showToast("正在加载中，请稍后再试");
                                }
                            } else {
                                Conversation.createGroupConversation(groupId);
                                CustomToast.showToast("正在加载中，请稍后再试");
                            }
                        } else {
                            CustomToast.showToastMultipleClicks("暂无沟通联络群");

                        }
                        break;
                }
            }
        });
    }


    /**
     * Builds a new popup on every call with the three status labels; the label picked decides
     * status.
     */
    private void showPopwindowCase() {
        listType = new ArrayList<>();
        listType.add("全部");
        listType.add("办理中");
        listType.add("已办理");
        View view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_years, null);
        popupWindowCase = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindowCase.setOutsideTouchable(true);
        popupWindowCase.setFocusable(true);
        popupWindowCase.setTouchable(true);

        RecyclerView rcvYears = view.findViewById(R.id.rcv_years);
        rcvYears.setLayoutManager(new LinearLayoutManager(mContext));
        caseTypeAdapter = new CaseTypeAdapter(R.layout.item_years, listType);
        rcvYears.setAdapter(caseTypeAdapter);
        // Below API level 24 the popup drops down 60 px under rlCaseType. Otherwise it is placed
        // at rlCaseType's window position plus its height. For example, an anchor at (40, 300)
        // that is 80 px tall puts the popup at (40, 380).
        if (Build.VERSION.SDK_INT < 24) {
            popupWindowCase.showAsDropDown(rlCaseType, 0, 60);
        } else {
            int[] a = new int[2];
            rlCaseType.getLocationInWindow(a);
            popupWindowCase.showAtLocation(this.getWindow().getDecorView(), Gravity.NO_GRAVITY, a[0] + 0, rlCaseType.getHeight() + a[1]);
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
                {
                    // Matching is done on the label text, so these strings must equal those added
                    // to listType. Any other label, that is 全部, clears status.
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
                    // Resets to page 1 so the new filter replaces the list instead of appending to
                    // it.
                    pageIndex = 1;
                    getAttentionCase(pageIndex);
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with pageIndex 2 and lastPage 3, page 3 is requested. Once page 3 has loaded,
        // the next call ends loading.
        if (pageIndex >= lastPage) {
            //数据全部加载完毕
            adapter.loadMoreEnd(false);
        } else {
            pageIndex += 1;
            getAttentionCase(pageIndex);
        }
    }

    /**
     * 获取我关注的案件
     */
    public void getAttentionCase(int i) {
        HashMap params = new HashMap<>();
        params.put("pageIndex", i + "");
        params.put("userId", "9988111713040010093314");
        params.put("userId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        params.put("pageSize", pageSize + "");
        params.put("type", "0");
        params.put("status", status);
        params.put("keyWords", keyword);
        showDialog();
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_FOUCS_CASE_LIST, params, new BeanCallBack<AttentionCaseBean>() {
            @Override
            public void onSuccess(AttentionCaseBean bean) {
                disDialog();
                PLog.i("ze.zhang", "AttentionCaseBean..");
                setAttentionCase(bean);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
                // A failed later page rolls pageIndex back so the next scroll retries it. For
                // example, a failed page 3 sets pageIndex to 2, and load-more asks for 3 again. A
                // failed page 1 leaves pageIndex unchanged.
                if (i > 1) {
                    pageIndex = i - 1;
                    adapter.loadMoreFail();
                }
                CustomToast.showToastMultipleClicks(e.errorMessage);
                disDialog();
            }
        }, AttentionCaseBean.class);
    }

    /**
     * Takes pageIndex and lastPage from the server's current and pages fields, then replaces or
     * extends the list.
     */
    public void setAttentionCase(AttentionCaseBean bean) {
        pageIndex = Integer.valueOf(bean.getData().getCurrent());
        lastPage = Integer.valueOf(bean.getData().getPages());
        try {
            if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                // Page 1 replaces the contents of both lists and later pages append to them, so
                // data and the adapter keep the same order for position lookups.
                if (pageIndex == 1) {
                    data.clear();
                    // Turns off load-more when the first page does not fill the screen.
                    adapter.disableLoadMoreIfNotFullPage(recycle);
                    adapter.setNewData(bean.getData().getRecords());
                } else {
                    adapter.addData(bean.getData().getRecords());
                }
                data.addAll(bean.getData().getRecords());
                emptyView.setVisibility(View.GONE);
                adapter.loadMoreComplete();
                // On the final page, loadMoreEnd(false) shows the end footer instead of loading
                // again.
                if (lastPage == pageIndex) {
                    adapter.loadMoreEnd(false);

                }
            } else {
                // Only page 1 clears the list. An empty later page keeps the existing rows but
                // still shows the empty view.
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


    /**
     * Attached to the rl_case_type click by MyCaseActivity_ViewBinding.
     */
    @OnClick(R.id.rl_case_type)
    public void onViewClicked() {
        showPopwindowCase();

    }


}
