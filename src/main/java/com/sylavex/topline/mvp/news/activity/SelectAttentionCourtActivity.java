/*
 * Lets the user pick courts to follow from an expandable court tree or from a paged keyword
 * search, then submits the picks as one JSON request. Requests go out through the MVP presenter,
 * and the results come back through the view callbacks: a top court fills the header row, node
 * lists build or extend the tree, and search pages fill a second list. Tree nodes live in the
 * shared `list`, which the tree adapter also reads. Search picks are kept in `searchSelet`. The
 * two sets, plus the header court when its check is on, are merged only when the commit button
 * fires.
 */
package com.sylavex.topline.mvp.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MFContactsBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.NewMFContactsBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.AddNoticeSelsetPresent;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.AddNoticeView;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageSearchDataBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.NewMessageSearchDataBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.SBranchNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.SDepartMentNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.SLeafNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.SRootNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.SelectCourtBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.SLayoutItem;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewAdapter;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewBinder;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.viewbind.SDepartMentViewBinder;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.mvp.news.adapter.SelectAttentionCourtAdapter;
import com.sylavex.topline.mvp.news.attention.SBranchViewBinderNews;
import com.sylavex.topline.mvp.news.attention.SLeafViewBinderNews;
import com.sylavex.topline.mvp.news.attention.SRootViewBinderNews;
import com.sylavex.topline.mvp.news.bean.AttrentionJson;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Activity that acts as the presenter's view and as the load-more listener for the search result
 * list.
 */
public class SelectAttentionCourtActivity extends MvpActivity<AddNoticeSelsetPresent> implements AddNoticeView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.llParent)
    RelativeLayout llParent;
    @BindView(R.id.tv_online)
    ImageView tvOnline;
    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    @BindView(R.id.rv_add_expert)
    RecyclerView rvAddExpert;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.commit_selset_contacts)
    TextView commitSelsetContacts;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.sl)
    ScrollView sl;
    /**
     * Tree adapter over `list`, built in `initAdapter`, with one view binder per node kind.
     */
    private STreeViewAdapter adapter;
    private Unbinder bind;

    private String courtName;
    private Context mContext;
    /**
     * One-based number of the search page last requested; set back to 1 whenever a new search
     * starts.
     */
    int searchIndext = 1;
    /**
     * Total page count from the latest search response; paging stops once `searchIndext` reaches
     * it.
     */
    int searchLastPage = 1;
    /**
     * Search records the user has checked, kept in click order; they are added to the submission
     * after the tree picks.
     */
    List<NewMessageSearchDataBean.DataBean.RecordsBean> searchSelet = new ArrayList<>();
    /**
     * Backing list of the search adapter, held by reference, so clearing or filling it and then
     * notifying the adapter updates the screen.
     */
    private List<NewMessageSearchDataBean.DataBean.RecordsBean> searchData;
    private SelectAttentionCourtAdapter expertListAdapter;
    @BindView(R.id.iv_back)
    ImageView topview;
    @BindView(R.id.ll_bottom_contacts)
    LinearLayout llBottomContacts;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * Top-level tree nodes; deeper nodes hang off these as children. The same instance is handed
     * to the tree adapter, so clearing it empties the visible tree once `notifyData` runs.
     */
    private List<STreeNode> list = new ArrayList<>();
    /**
     * Whether the header court is shown expanded; flipped by taps on the header row or its arrow.
     */
    private boolean isExpande = false;
    /**
     * Code of the header court; "0" until `setFirstList` replaces it, and "0" is what the first
     * request sends.
     */
    private String id = "0";
    /**
     * Type of the header court as a string; "0" until `setFirstList` sets it.
     */
    private String type = "0";
    /**
     * Check state of the header court. It is passed into each tree request, so newly built nodes
     * start with this check state.
     */
    private boolean isCheckedTop = false;
    /**
     * False once the header court is reported as already followed; this blocks the header toggle
     * and the header sync in the `checked` callback.
     */
    private boolean isEnable = true;
    /**
     * Submission entry for the header court, filled in `setFirstList` and sent only while
     * `isCheckedTop` is true.
     */
    private SelectCourtBean selectCourtBean;
    private List<SelectCourtBean> selectCourtBeanList = new ArrayList<>();
    /**
     * Trimmed keyword of the current search, reused by load-more requests for later pages.
     */
    private String searchText = "";
    /**
     * Courts gathered for submission; rebuilt from scratch on every commit.
     */
    private List<SelectCourtBean> selectCourtBeans = new ArrayList<>();
    /**
     * Identifier of the current user, sent with every presenter request.
     */
    private String userId = "";
    /**
     * Login type read from shared preferences; it decides which user source supplies `userId`.
     */
    private String dlType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Butter Knife binds after `setContentView`, so the bound fields exist only from that
        // point on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_select_layout);
        bind = ButterKnife.bind(this);
        initSystemBar(false, R.color.theme_news_color);
        // Finishes the screen from the top-left back image.
        topview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectAttentionCourtActivity.this.finish();
            }
        });
        // `mContext` must be set before the two adapter setups below, since both pass it to their
        // layout managers.
        mContext = this;
        tvOnline.setVisibility(View.GONE);
        initAdapter();
        initSearchAdapter();
        dlType = SpUtils.getString("dlType", "");
        // Unless the user is logged in and the login type is "0", "1" or "2", the id comes from
        // the news login bean; otherwise it comes from the executive user info.
        if (!Constants.loginSucess || (!"1".equals(dlType) && !"2".equals(dlType) && !"0".equals(dlType))) {
            userId = ContextApplicationLike.getNewsLoginBean(this).getData().getId();
        } else {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        }
        // With no user id, shows a login prompt, opens the news login screen and finishes this
        // one.
        if (TextUtils.isEmpty(userId)) {
            CustomToast.showToast("请先登录账号");
            startActivity(new Intent(mContext, NewsLoginAccoutActivity.class));
            finish();
        }
        // `throttleFirst` passes the first tap and drops any further taps for 2 seconds. For taps
        // at 0 s, 1 s and 2.5 s, the taps at 0 s and 2.5 s submit. The subscription is registered
        // through `addDisposable`.
        addDisposable(RxView.clicks(commitSelsetContacts).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> doSaveNewsFocusForApp()));
        // First tree request, with id and type "0", no parent node and an empty name; the header
        // court is expected back through `setFirstList`.
        mvpPresenter.getListAttention(userId, id, null, type, isCheckedTop, "");
    }

    @Override
    protected AddNoticeSelsetPresent createPresenter() {
        return new AddNoticeSelsetPresent(this);
    }

    private void initSearchAdapter() {
        searchData = new ArrayList<>();
        // The adapter shares `searchData`, so the adds and clears done elsewhere show up after a
        // notify.
        expertListAdapter = new SelectAttentionCourtAdapter(R.layout.s_item_search, searchData);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(expertListAdapter);
        // Load-more footer that shows a custom end tip once the last page is reached;
        // `onLoadMoreRequested` is called as the list scrolls to its end.
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        expertListAdapter.setLoadMoreView(customLoadMoreView);
        expertListAdapter.setEnableLoadMore(true);
        expertListAdapter.setOnLoadMoreListener(this, rvSearch);
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search key starts a fresh search, like the search button: it clears the
                // results and the search picks, resets paging, and requests page 1 with 20 rows.
                // Returning false lets the keyboard go on with its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchText = searchView.getText().toString().trim();
                    if (TextUtils.isEmpty(searchText)) {
                        CustomToast.showToast("搜索内容不能为空");
                    } else {
                        searchIndext = 1;
                        searchLastPage = 1;
                        searchData.clear();
                        searchSelet.clear();
                        expertListAdapter.notifyDataSetChanged();
                        mvpPresenter.getSearchAttention(userId, searchText, searchIndext, 20);
                    }
                }
                return false;
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search box drops the results and picks, hides the empty view and
                // shows the tree's scroll view again. The page number goes back to 1, but
                // `searchLastPage` keeps its old value until the next response.
                if (TextUtils.isEmpty(s.toString())) {
                    searchText = "";
                    searchIndext = 1;
                    searchData.clear();
                    searchSelet.clear();
                    expertListAdapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    sl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        expertListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records that are not enabled cannot be picked and show a toast instead.
                if (!searchData.get(position).isEnabled()) {
                    CustomToast.showToastMultipleClicks("已添加，请勿重复添加");
                    return;
                }
                // Toggles the record's check flag and mirrors it in `searchSelet`: unchecking
                // removes the record if present, and checking appends it.
                if (searchData.get(position).isChecked()) {
                    searchData.get(position).setChecked(false);
                    if (searchSelet.contains(searchData.get(position))) {
                        searchSelet.remove(searchData.get(position));
                    }
                } else {
                    searchData.get(position).setChecked(true);
                    searchSelet.add(searchData.get(position));
                }
                expertListAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Search button handler; it runs the same reset-and-fetch steps as the IME search action.
     */
    @OnClick({R.id.search})
    public void search() {
        searchText = searchView.getText().toString().trim();
        if (TextUtils.isEmpty(searchText)) {
            CustomToast.showToast("搜索内容不能为空");
        } else {
            searchIndext = 1;
            searchLastPage = 1;
            searchData.clear();
            searchSelet.clear();
            expertListAdapter.notifyDataSetChanged();
            mvpPresenter.getSearchAttention(userId, searchText, searchIndext, 20);
        }
    }

    /**
     * Turns court rows into tree nodes. The first row's type and grade decide the handling for the
     * whole batch. Type 1 with grade "0", "1" or "2" builds root, branch or leaf nodes; type 2
     * only shows a "no data" toast; other values do nothing. The `isCheckedTop` parameter hides
     * the field of the same name.
     */
    @Override
    public void setList(List<MFContactsBean.DataBean> data, STreeNode pNode, String courtId, boolean isCheckedTop) {
        // Null or empty data shows a "no data" toast and adds nothing.
        if (data == null || data.size() == 0) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        int type = data.get(0).getType();
        String grade = data.get(0).getGrade();
        if (type == 1) {
            switch (grade) {
                case "0":
                    for (MFContactsBean.DataBean datum : data) {
                        SRootNode rootNode = new SRootNode(datum.getName());
                        rootNode.setCourtGrade(datum.getGrade());
                        rootNode.setCourtId(datum.getCode());
                        // The type is kept as a string in the node's abbreviate field;
                        // `addNewNode` and `doSaveNewsFocusForApp` read it back. Nodes are built
                        // only in the type 1 branch, so it holds "1" here.
                        rootNode.setAbbreviate(datum.getType() + "");
                        STreeNode<SRootNode> treeNode = new STreeNode<>(rootNode);
                        // A new node starts with the passed check state, but a row already
                        // followed (`isFocus` "1") is disabled and unchecked instead.
                        treeNode.setChecked(isCheckedTop);
                        if ("1".equals(datum.getIsFocus())) {
                            treeNode.setEnabled(false);
                            treeNode.setChecked(false);
                        }
                        // With no parent node the nodes become top-level entries of `list`;
                        // otherwise they become children of the node that was expanded.
                        if (pNode == null) {
                            list.add(treeNode);
                        } else {
                            pNode.addChild(treeNode);
                        }
                    }
                    if (pNode == null) {
                        adapter.notifyData(list);
                    } else {
                        // After adding children, the adapter's last toggle is applied before the
                        // refresh, so the parent opens with its new children.
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case "1":
                    for (MFContactsBean.DataBean datum : data) {
                        SBranchNode rootNode = new SBranchNode(datum.getName());
                        rootNode.setCourtGrade(datum.getGrade());
                        rootNode.setCourtId(datum.getCode());
                        rootNode.setAbbreviate(datum.getType() + "");
                        STreeNode<SBranchNode> treeNode = new STreeNode<>(rootNode);
                        treeNode.setChecked(isCheckedTop);
                        if ("1".equals(datum.getIsFocus())) {
                            treeNode.setEnabled(false);
                            treeNode.setChecked(false);
                        }
                        if (pNode == null) {
                            list.add(treeNode);
                        } else {
                            pNode.addChild(treeNode);
                        }
                    }
                    if (pNode == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case "2":
                    for (MFContactsBean.DataBean datum : data) {
                        SLeafNode rootNode = new SLeafNode(datum.getName());
                        rootNode.setCourtGrade(datum.getGrade());
                        rootNode.setCourtId(datum.getCode());
                        rootNode.setAbbreviate(datum.getType() + "");
                        STreeNode<SLeafNode> treeNode = new STreeNode<>(rootNode);
                        treeNode.setChecked(isCheckedTop);
                        if ("1".equals(datum.getIsFocus())) {
                            treeNode.setEnabled(false);
                            treeNode.setChecked(false);
                        }
                        if (pNode == null) {
                            list.add(treeNode);
                        } else {
                            pNode.addChild(treeNode);
                        }
                    }
                    if (pNode == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
            }

        } else if (type == 2) {
            CustomToast.showToastMultipleClicks("没有数据");
        }
    }

    @Override
    public void setNewsList(List<NewMFContactsBean.DataBean> data, STreeNode pNode, String courtId, boolean isCheckedTop) {
        if (data == null || data.size() == 0) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        int type = data.get(0).getType();
        String grade = data.get(0).getGrade();
        if (type == 1) {
            switch (grade) {
                case "0":
                    for (NewMFContactsBean.DataBean datum : data) {
                        SRootNode rootNode = new SRootNode(datum.getCourtName());
                        rootNode.setCourtGrade(datum.getGrade());
                        rootNode.setCourtId(datum.getCourtId());
                        // Stores the type as a string in abbreviate, as in `setList`, for later
                        // reads during expansion and submission.
                        rootNode.setAbbreviate(datum.getType() + "");
                        STreeNode<SRootNode> treeNode = new STreeNode<>(rootNode);
                        treeNode.setChecked(isCheckedTop);
                        if ("1".equals(datum.getIsFocus())) {
                            treeNode.setEnabled(false);
                            treeNode.setChecked(false);
                        }
                        // A null parent adds top-level entries; otherwise the rows become children
                        // of the expanded node.
                        if (pNode == null) {
                            list.add(treeNode);
                        } else {
                            pNode.addChild(treeNode);
                        }
                    }
                    if (pNode == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case "1":
                    for (NewMFContactsBean.DataBean datum : data) {
                        SBranchNode rootNode = new SBranchNode(datum.getCourtName());
                        rootNode.setCourtGrade(datum.getGrade());
                        rootNode.setCourtId(datum.getCourtId());
                        rootNode.setAbbreviate(datum.getType() + "");
                        STreeNode<SBranchNode> treeNode = new STreeNode<>(rootNode);
                        treeNode.setChecked(isCheckedTop);
                        if ("1".equals(datum.getIsFocus())) {
                            treeNode.setEnabled(false);
                            treeNode.setChecked(false);
                        }
                        if (pNode == null) {
                            list.add(treeNode);
                        } else {
                            pNode.addChild(treeNode);
                        }
                    }
                    if (pNode == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case "2":
                    for (NewMFContactsBean.DataBean datum : data) {
                        SLeafNode rootNode = new SLeafNode(datum.getCourtName());
                        rootNode.setCourtGrade(datum.getGrade());
                        rootNode.setCourtId(datum.getCourtId());
                        rootNode.setAbbreviate(datum.getType() + "");
                        STreeNode<SLeafNode> treeNode = new STreeNode<>(rootNode);
                        treeNode.setChecked(isCheckedTop);
                        if ("1".equals(datum.getIsFocus())) {
                            treeNode.setEnabled(false);
                            treeNode.setChecked(false);
                        }
                        if (pNode == null) {
                            list.add(treeNode);
                        } else {
                            pNode.addChild(treeNode);
                        }
                    }
                    if (pNode == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
            }

        } else if (type == 2) {
            CustomToast.showToastMultipleClicks("没有数据");
        }
    }

    @Override
    public void setFirstList(List<MFContactsBean.DataBean> data) {
        if (data != null && data.size() > 0) {
            // The old tree is cleared first, so the child request below rebuilds it from nothing.
            list.clear();
            courtName = data.get(0).getName();
            tvParentName.setText(courtName);
            id = data.get(0).getCode();
            type = data.get(0).getType() + "";
            ivParentNode.setRotation(0);
            selectCourtBean = new SelectCourtBean();
            selectCourtBean.setCourtName(courtName);
            selectCourtBean.setCourtId(id);
            selectCourtBean.setType(type);
            isExpande = true;
            // If the header court is already followed, its check image turns grey and `isEnable`
            // goes false, which blocks the header toggle from then on.
            if ("1".equals(data.get(0).getIsFocus())) {
                tvOnline.setImageResource(R.drawable.grey_selected);
                isEnable = false;
            }
            mvpPresenter.getListAttention(userId, id, null, type, isCheckedTop, courtName);
        }
    }

    /**
     * For the older search result shape only the tree's scroll view is hidden; no rows are added.
     */
    @Override
    public void setSearch(MessageSearchDataBean.DataBean bean) {
        sl.setVisibility(View.GONE);
    }

    /**
     * Adds one page of search results. Page 1 checks whether the list is full and disables
     * load-more if not; later pages only mark loading complete. An empty page ends load-more with
     * the footer hidden and shows the empty view.
     */
    @Override
    public void setNewSearch(NewMessageSearchDataBean.DataBean bean) {
        sl.setVisibility(View.GONE);
        // `pages` arrives as a string and is parsed to int; it caps the paging in
        // `onLoadMoreRequested`.
        searchLastPage = Integer.valueOf(bean.getPages());
        if (bean.getRecords() != null && bean.getRecords().size() > 0) {
            if (searchIndext == 1) {
                searchData.addAll(bean.getRecords());
                expertListAdapter.notifyDataSetChanged();
                expertListAdapter.disableLoadMoreIfNotFullPage(rvSearch);
                emptyView.setVisibility(View.GONE);
            } else {
                searchData.addAll(bean.getRecords());
                expertListAdapter.notifyDataSetChanged();
                expertListAdapter.loadMoreComplete();
            }
        } else {
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called after a save; it returns RESULT_OK to the caller and closes the screen.
     */
    @Override
    public void setAttention() {
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Header row and arrow tap handler. Collapsing rotates the arrow to 270 degrees and empties
     * the tree. Expanding rotates it back to 0 and requests the header court's children again,
     * starting from scratch.
     */
    @OnClick({R.id.llParent, R.id.iv_parent_Node})
    public void onViewClicked() {
        // An empty `courtName` means `setFirstList` has not filled the header yet, so a network or
        // server error toast is shown instead.
        if (TextUtils.isEmpty(courtName)) {
            CustomToast.showToastLong("网络或服务器异常");
            return;
        }
        if (isExpande) {
            isExpande = false;
            ivParentNode.setRotation(270);
            list.clear();
            adapter.notifyData(list);
        } else {
            ivParentNode.setRotation(0);
            isExpande = true;
            mvpPresenter.getListAttention(userId, id, null, type, isCheckedTop, courtName);
        }
    }

    /**
     * Header check toggle. It flips `isCheckedTop`, swaps the image, clears the tree and requests
     * it again, so every rebuilt node starts with the new check state. For example, turning the
     * check on rebuilds all top-level nodes checked, except those already followed.
     */
    @OnClick(R.id.tv_online)
    public void check() {
        if (isEnable) {
            isCheckedTop = !isCheckedTop;
            tvOnline.setImageResource(isCheckedTop ? R.drawable.news_selected : R.drawable.contacts_no_selected);
            list.clear();
            adapter.notifyData(list);
            mvpPresenter.getListAttention(userId, id, null, type, isCheckedTop, "");
        } else {
            CustomToast.showToastMultipleClicks("已添加，请勿重复添加");
        }

    }

    /**
     * 为RecyclerView设置Adapter
     */
    private void initAdapter() {
        // The adapter gets four binders, one per node kind: root, branch, leaf and department. It
        // shares `list` with this activity.
        adapter = new STreeViewAdapter(list, Arrays.asList(
                new SRootViewBinderNews(),
                new SBranchViewBinderNews(),
                new SLeafViewBinderNews(),
                new SDepartMentViewBinder()
        )) {
            @Override
            public void toggleClick(STreeViewBinder.ViewHolder holder, View view, boolean isExpand, STreeNode node) {
                SLayoutItem obj = node.getValue();
                if (obj instanceof SLeafNode) {
                    return;
                }
                if (isExpand) {
                    addNewNode(node);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }

            @Override
            public void toggled(STreeViewBinder.ViewHolder holder, View view, boolean isExpand, STreeNode node) {
                View view1 = holder.findViewById(R.id.ivNode);
                view1.setRotation(isExpand ? 0 : 270);
            }

            @Override
            public void checked(STreeViewBinder.ViewHolder holder, View view, boolean isCheck, STreeNode node) {
                if (isEnable) {
                    if (isCheck) {
                        boolean flag = true;
                        for (STreeNode s : list) {
                            if (!s.isChecked()) {
                                flag = false;
                                break;
                            }
                        }
                        if (flag) {
                            isCheckedTop = true;
                            tvOnline.setImageResource(R.drawable.news_selected);
                        }
                    } else {
                        isCheckedTop = false;
                        tvOnline.setImageResource(R.drawable.contacts_no_selected);
                    }
                }
            }

            @Override
            public void itemClick(STreeViewBinder.ViewHolder holder, View view, boolean isExpand, STreeNode node) {
                SLayoutItem obj = node.getValue();
                if (obj instanceof SLeafNode) {
                    return;
                }
                if (isExpand) {
                    addNewNode(node);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }
        };

        rvAddExpert.setLayoutManager(new LinearLayoutManager(mContext));
        rvAddExpert.setAdapter(adapter);
        // Enables the adapter's parent-check option.
        adapter.setChangeParentCheck(true);
    }

    /**
     * Decides, on opening a node, whether to fetch its children or only toggle it. The local `id`
     * and `type` hide the fields of the same name. The node's court id, name and type are read
     * from its value class.
     */
    private void addNewNode(STreeNode node) {
        String id = "";
        String name = "";
        boolean flag = false;
        SLayoutItem obj = node.getValue();
        String type = "";
        //判断当前节点的类型
        List<STreeNode> childNodes = node.getChildNodes();
        // `flag` turns true if the node already has children of a lower kind: branch or department
        // under a root, leaf or department under a branch or leaf.
        if (obj instanceof SRootNode) {
            SRootNode rootNode = (SRootNode) obj;
            id = rootNode.getCourtId();
            name = rootNode.getName();
            type = rootNode.getAbbreviate();
            for (STreeNode st : childNodes) {
                if (st.getValue() instanceof SBranchNode || st.getValue() instanceof SDepartMentNode) {
                    flag = true;
                }
            }
        } else if (obj instanceof SBranchNode) {
            SBranchNode branchNode = (SBranchNode) obj;
            id = branchNode.getCourtId();
            name = branchNode.getName();
            type = branchNode.getAbbreviate();
            for (STreeNode st : childNodes) {
                if (st.getValue() instanceof SLeafNode || st.getValue() instanceof SDepartMentNode) {
                    flag = true;
                }
            }
        } else if (obj instanceof SLeafNode) {
            SLeafNode leafNode = (SLeafNode) obj;
            id = leafNode.getCourtId();
            name = leafNode.getName();
            type = leafNode.getAbbreviate();
            for (STreeNode st : childNodes) {
                if (st.getValue() instanceof SLeafNode || st.getValue() instanceof SDepartMentNode) {
                    flag = true;
                }
            }
        }
        // Without loaded children the node asks for them, passing itself as parent and its own
        // check state for the new nodes. A node whose stored type is "1" makes no request.
        if (!flag) {
            if ("1".equals(type)) {
                return;
            }
            mvpPresenter.getListAttention(userId, id, node, type, node.isChecked(), name);
        } else {
            adapter.lastToggleClickToggle();
        }
    }

    /**
     * Returns the live tree list itself, so changes through the result show up in the tree.
     */
    public List<STreeNode> getSelectCourt() {
        return this.list;
    }

    @Override
    public void onLoadMoreRequested() {
        if (searchIndext >= searchLastPage) {
            expertListAdapter.loadMoreEnd(false);
        } else {
            searchIndext++;
            mvpPresenter.getSearchAttention(userId, searchText, searchIndext, 20);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null)
            bind.unbind();
    }

    /**
     * Back image handler bound through Butter Knife; it closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Builds the submission: the header court first when its check is on, then checked tree nodes,
     * then search picks, in that order. No duplicate check is made, so a court checked in the tree
     * and also picked in search is sent twice. For example, header on plus one checked leaf plus
     * two search picks sends 4 entries.
     */
    public void doSaveNewsFocusForApp() {
        selectCourtBeans.clear();
        if (isCheckedTop) {
            selectCourtBeans.add(selectCourtBean);
        }
        // Walks at most three levels: root to branch to leaf, root to leaf, branch to leaf, and
        // lone leaves. Each checked node adds an entry from its court id, name and stored type.
        // Department nodes are skipped.
        for (STreeNode stn : list) {
            SLayoutItem obj = stn.getValue();
            if (obj instanceof SRootNode) {
                if (stn.isChecked()) {
                    SRootNode root = (SRootNode) obj;
                    PLog.d("1 SRootNode name=" + root.getName());
                    SelectCourtBean beans = new SelectCourtBean();
                    beans.setCourtId(root.getCourtId());
                    beans.setCourtName(root.getName());
                    beans.setType(root.getAbbreviate());
                    selectCourtBeans.add(beans);
                }
                // Children are scanned even when the root itself is unchecked, so a checked branch
                // or leaf under an unchecked root is still sent.
                List<STreeNode> children = stn.getChildNodes();
                if (children.size() > 0) {
                    for (STreeNode child : children) {
                        obj = child.getValue();
                        if (obj instanceof SBranchNode) {
                            if (child.isChecked()) {
                                SBranchNode branch = (SBranchNode) obj;
                                PLog.d("1 SBranchNode name=" + branch.getName());
                                SelectCourtBean beans = new SelectCourtBean();
                                beans.setCourtId(branch.getCourtId());
                                beans.setCourtName(branch.getName());
                                beans.setType(branch.getAbbreviate());
                                selectCourtBeans.add(beans);
                            }
                            List<STreeNode> children2 = child.getChildNodes();
                            if (children2.size() > 0) {
                                for (STreeNode child2 : children2) {
                                    obj = child2.getValue();
                                    if (obj instanceof SLeafNode) {
                                        if (child2.isChecked()) {
                                            SLeafNode leaf = (SLeafNode) obj;
                                            PLog.d("1 SLeafNode name=" + leaf.getName());
                                            SelectCourtBean beans = new SelectCourtBean();
                                            beans.setCourtId(leaf.getCourtId());
                                            beans.setCourtName(leaf.getName());
                                            beans.setType(leaf.getAbbreviate());
                                            selectCourtBeans.add(beans);
                                        }
                                    }
                                }
                            }

                        } else if (obj instanceof SLeafNode) {
                            SLeafNode leaf = (SLeafNode) obj;
                            PLog.d("1 SLeafNode name=" + leaf.getName());
                            if (child.isChecked()) {
                                SelectCourtBean beans = new SelectCourtBean();
                                beans.setCourtId(leaf.getCourtId());
                                beans.setCourtName(leaf.getName());
                                beans.setType(leaf.getAbbreviate());
                                selectCourtBeans.add(beans);
                                PLog.d("1 SLeafNode name=" + leaf.getName());
                            }
                        }
                    }
                }
            } else if (obj instanceof SBranchNode) {
                if (stn.isChecked()) {
                    SelectCourtBean beans = new SelectCourtBean();
                    SBranchNode branch = (SBranchNode) obj;
                    beans.setCourtId(branch.getCourtId());
                    beans.setCourtName(branch.getName());
                    beans.setType(branch.getAbbreviate());
                    selectCourtBeans.add(beans);
                    PLog.d("2 SBranchNode name=" + branch.getName());
                }
                // Under a top-level branch only checked leaf children are added.
                List<STreeNode> children1 = stn.getChildNodes();
                if (children1.size() > 0) {
                    for (STreeNode child1 : children1) {
                        SLayoutItem leaf = child1.getValue();
                        if (leaf instanceof SLeafNode && child1.isChecked()) {
                            SelectCourtBean beans = new SelectCourtBean();
                            SLeafNode sLeafNode = (SLeafNode) leaf;
                            beans.setCourtId(sLeafNode.getCourtId());
                            beans.setCourtName(sLeafNode.getName());
                            beans.setType(sLeafNode.getAbbreviate());
                            selectCourtBeans.add(beans);
                            PLog.d("2 SLeafNode name=" + sLeafNode.getName());
                        }
                    }
                }
            } else if (obj instanceof SLeafNode) {
                SLeafNode leaf = (SLeafNode) obj;
                PLog.d("3 SLeafNode name=" + leaf.getName());
                if (stn.isChecked()) {
                    SelectCourtBean beans = new SelectCourtBean();
                    beans.setCourtId(leaf.getCourtId());
                    beans.setType(leaf.getAbbreviate());
                    beans.setCourtName(leaf.getName());
                    selectCourtBeans.add(beans);
                    PLog.d("3 SLeafNode name=" + leaf.getName());
                }

            }
        }
        // Search picks carry their own court name, id and numeric type, which is turned into a
        // string.
        if (searchSelet.size() > 0) {
            for (NewMessageSearchDataBean.DataBean.RecordsBean bean : searchSelet) {
                SelectCourtBean beans = new SelectCourtBean();
                beans.setCourtName(bean.getCourtName());
                beans.setCourtId(bean.getCourtId());
                beans.setType("" + bean.getType());
                selectCourtBeans.add(beans);
            }
        }
        // With nothing selected it shows a prompt to choose courts and sends nothing.
        if (selectCourtBeans.size() == 0) {
            CustomToast.showToastMultipleClicks("请选择想要关注的法院");
            return;
        }
        AttrentionJson attrentionJson = new AttrentionJson();
        attrentionJson.setList(selectCourtBeans);
        String devicesNumbr = Utils.getDivicesNumbr(mContext);
        String token = ContextApplicationLike.token;
        // The device number goes into the payload only when no login has succeeded.
        if (!Constants.loginSucess) {
            attrentionJson.setEquipNO(devicesNumbr);
        }
        // Gson turns the payload into JSON; a successful save is expected to end in
        // `setAttention`.
        String attName = new Gson().toJson(attrentionJson);
        mvpPresenter.doSaveNewsFocusForApp(attName);

    }
}
