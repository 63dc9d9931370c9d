/*
 * Lets the user pick courts to follow from a tree that is loaded level by level, plus a paged
 * keyword search, and sends the picks to the presenter as one JSON string. onCreate binds the
 * views, builds both adapters, resolves the user id and calls getFirst. The presenter answers in
 * setFirstList with the header court, and that method then asks for the first level of children,
 * which setList turns into tree nodes. Opening a node later goes through addNewNode and back into
 * setList with that node as parent. On save, checked tree nodes, the header court when it is
 * checked, and checked search results are gathered into SelectCourtBean entries; setAttention then
 * closes the screen with RESULT_OK.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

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
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MFContactsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.AddNoticeSelsetPresent;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.AddNoticeView;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageSearchDataBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SBranchNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SDepartMentNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SLeafNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SRootNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SelectCourtBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.SLayoutItem;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.viewbind.SDepartMentViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.adapter.SelectAttentionCourtAdapter;
import com.sylavex.lawwisdom.mvp.news.attention.SBranchViewBinderNews;
import com.sylavex.lawwisdom.mvp.news.attention.SLeafViewBinderNews;
import com.sylavex.lawwisdom.mvp.news.attention.SRootViewBinderNews;
import com.sylavex.lawwisdom.mvp.news.bean.AttrentionJson;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.PLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the presenter's view (setFirstList, setList, setSearch, setAttention) and as the
 * load-more listener of the search list.
 */
public class SelectAttentionCourtActivity extends MvpActivity<AddNoticeSelsetPresent> implements AddNoticeView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_add_expert)
    RecyclerView rvAddExpert;
    /**
     * Tree adapter over list; its anonymous subclass in initAdapter routes open, close and check
     * events back into this activity.
     */
    private STreeViewAdapter adapter;
    private Context mContext;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    @BindView(R.id.tv_online)
    ImageView tvOnline;
    @BindView(R.id.llParent)
    RelativeLayout llParent;
    @BindView(R.id.commit_selset_contacts)
    TextView commitSelsetContacts;
    @BindView(R.id.ll_bottom_contacts)
    LinearLayout llBottomContacts;
    @BindView(R.id.cancel)
    TextView cancel;

    // 檢索相關
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Bound to searchData as the same list instance, so changing searchData and then calling
     * notifyDataSetChanged refreshes the rows.
     */
    private SelectAttentionCourtAdapter expertListAdapter;
    private List<MessageSearchDataBean.DataBean.ListBean> searchData;
    /**
     * Last submitted query, kept so onLoadMoreRequested can ask for later pages of the same
     * search.
     */
    private String searchText = "";
    /**
     * Current search page, 1-based; every new search resets it to 1.
     */
    int searchIndext = 1;
    /**
     * Last page number reported by the server; loading more stops once searchIndext reaches it.
     */
    int searchLastPage = 1;
    /**
     * Search rows the user has checked; the item click listener adds and removes entries so this
     * list follows each row's checked flag.
     */
    List<MessageSearchDataBean.DataBean.ListBean> searchSelet = new ArrayList<>();
    @BindView(R.id.sl)
    ScrollView sl;

    /**
     * Top-level tree nodes shown in rvAddExpert; deeper levels hang off these through addChild,
     * and doSaveNewsFocusForApp walks this list to collect the selection.
     */
    private List<STreeNode> list = new ArrayList<>();
    /**
     * Whether the header court's children are shown; onViewClicked flips it and setFirstList sets
     * it to true.
     */
    private boolean isExpande = false;
    /**
     * Code and type of the header court. They stay "" and "0" until setFirstList fills them in,
     * and those are the values getFirst receives.
     */
    private String id = "";
    private String type = "0";
    /**
     * Whether the header court itself is selected; when true, selectCourtBean heads the save list,
     * and new nodes loaded by check() inherit this flag.
     */
    private boolean isCheckedTop = false;//默事所有法院不选

    //规则：没数据可以添加，库里已有的直接不可再添加
    private boolean isEnable = true;
    /**
     * Header court name; it stays empty until setFirstList runs, so onViewClicked treats empty as
     * a failed load.
     */
    private String courtName;

    private List<SelectCourtBean> selectCourtBeanList = new ArrayList<>();
    /**
     * Rebuilt from scratch on every save attempt.
     */
    private List<SelectCourtBean> selectCourtBeans = new ArrayList<>();

    /**
     * Login type read from SpUtils in onCreate; it decides where userId comes from.
     */
    private String dlType;
    /**
     * Save entry for the header court, built in setFirstList from its name, code and type.
     */
    private SelectCourtBean selectCourtBean;

    /**
     * Collapsing clears list and refreshes the adapter. Expanding asks for the first level again
     * with a null parent, so setList appends the results to list as top-level nodes.
     */
    @OnClick({R.id.ivNode, R.id.tv_parent_Name})
    public void onViewClicked() {
        if (TextUtils.isEmpty(courtName)) {
            CustomToast.showToastLong("网络或服务器异常");
        } else {
            if (isExpande) {
                isExpande = false;
                // 270 degrees is the collapsed arrow and 0 the expanded one, the same convention
                // toggled() uses for tree rows.
                ivParentNode.setRotation(270);
                list.clear();
                adapter.notifyData(list);
            } else {
                ivParentNode.setRotation(0);
                isExpande = true;
                mvpPresenter.getListAttention(userId, id, null, type, isCheckedTop, courtName);
            }
        }
    }

    /**
     * Flips the header selection and reloads the first level with the new flag. setList calls
     * setChecked(isChecked) on every node it builds, so the whole visible level follows the
     * header, except nodes that are already followed.
     */
    @OnClick(R.id.tv_online)
    public void check() {
        if (!isEnable) {
            CustomToast.showToastMultipleClicks("已添加，请勿重复添加");
            return;
        }
        isCheckedTop = !isCheckedTop;
        tvOnline.setImageResource(isCheckedTop ? R.drawable.news_selected : R.drawable.contacts_no_selected);
        // Clearing before the reload makes the refetched level replace the old nodes rather than
        // be appended after them.
        list.clear();
        adapter.notifyData(list);
        mvpPresenter.getListAttention(userId, id, null, type, isCheckedTop, "");
    }

    @OnClick(R.id.searchicon)
    public void search() {

        searchText = searchView.getText().toString().trim();
        if (TextUtils.isEmpty(searchText)) {
            CustomToast.showToast("搜索内容不能为空");
        } else {
            searchIndext = 1;
            searchLastPage = 1;
            // Results and search picks from the previous query are dropped before page 1 of the
            // new one is requested, 20 rows per page.
            searchData.clear();
            searchSelet.clear();
            expertListAdapter.notifyDataSetChanged();
            mvpPresenter.getSearchAttention(userId, searchText, searchIndext, 20);
        }

    }

    @Override
    public void setList(List<MFContactsBean.DataBean> dataList, STreeNode node, String type, boolean isChecked) {

        if (dataList == null || dataList.size() == 0) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }

        // The whole batch is typed by its first element; type 1 builds court nodes and type 2
        // builds none.
        int type1 = dataList.get(0).getType();
        String grade = dataList.get(0).getGrade();

        if (type1 == 1) {//法院

            // 按法院级别决定节点类型
            int level = -1;
            // Example: grade "1" gives level 1, so every bean in the batch becomes an SBranchNode,
            // whatever grade the later beans carry.
            switch (grade) {
                case "0":
                    level = 0;
                    break;
                case "1":
                    level = 1;
                    break;
                case "2":
                    level = 2;
                    break;
            }
            switch (level) {
                case 0://root
                    for (MFContactsBean.DataBean bean :
                            dataList) {
                        SRootNode root = new SRootNode(bean.getName());
                        root.setCourtGrade(bean.getGrade());
                        root.setCourtId(bean.getCode());
                        // Stores the numeric type as text, for example 1 becomes "1". addNewNode
                        // reads it back and makes no request when it is "1".
                        root.setAbbreviate(bean.getType() + "");
                        STreeNode rootNode = new STreeNode<>(root);
                        // New nodes take the checked state the request carried: isCheckedTop for
                        // header loads, or the parent's checked flag when loading through
                        // addNewNode.
                        rootNode.setChecked(isChecked);//全部选中机制，但是，只能逐级选中

                        // An already-followed court is disabled and unchecked, so it cannot be
                        // picked and never reaches the save list even when its parent is checked.
                        if ("1".equals(bean.getIsFocus())) {//默认没有
                            rootNode.setEnabled(false);
                            rootNode.setChecked(false);
                        }

                        if (node == null) {
                            list.add(rootNode);
                        } else {
                            node.addChild(rootNode);
                        }
                    }
                    if (node == null) {
                        adapter.notifyData(list);
                    } else {
                        // When children were attached under an existing node,
                        // lastToggleClickToggle runs before notifyData re-renders the tree from
                        // list.
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case 1:
                    for (MFContactsBean.DataBean bean :
                            dataList) {
                        SBranchNode root = new SBranchNode(bean.getName());
                        root.setCourtGrade(bean.getGrade());
                        root.setCourtId(bean.getCode());
                        root.setAbbreviate(bean.getType() + "");
                        STreeNode rootNode = new STreeNode<>(root);
                        rootNode.setChecked(isChecked);//全部选中机制，但是，只能逐级选中
                        if ("1".equals(bean.getIsFocus())) {
                            rootNode.setEnabled(false);
                            rootNode.setChecked(false);
                        }
                        if (node == null) {
                            list.add(rootNode);
                        } else {
                            node.addChild(rootNode);
                        }
                    }

                    if (node == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case 2:
                    for (MFContactsBean.DataBean bean :
                            dataList) {
                        SLeafNode root = new SLeafNode(bean.getName());
                        root.setCourtGrade(bean.getGrade());
                        root.setCourtId(bean.getCode());
                        root.setAbbreviate(bean.getType() + "");
                        STreeNode rootNode = new STreeNode<>(root);
                        rootNode.setChecked(isChecked);//全部选中机制，但是，只能逐级选中
                        if ("1".equals(bean.getIsFocus())) {
                            rootNode.setEnabled(false);
                            rootNode.setChecked(false);
                        }
                        if (node == null) {
                            list.add(rootNode);
                        } else {
                            node.addChild(rootNode);
                        }
                    }
                    if (node == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
            }
        } else if (type1 == 2) {//部门
            CustomToast.showToastMultipleClicks("没有数据");
        }
    }

    @Override
    public void setFirstList(List<MFContactsBean.DataBean> dataList) {


        if (dataList != null && dataList.size() > 0) {
            list.clear();
            courtName = dataList.get(0).getName();
            tvParentName.setText(courtName);
            id = dataList.get(0).getCode();
            // Type is kept as text, for example 1 becomes "1", to match the strings passed to the
            // presenter and stored in SelectCourtBean.
            type = dataList.get(0).getType() + "";
            ivParentNode.setRotation(0);
            selectCourtBean = new SelectCourtBean();
            selectCourtBean.setCourtName(courtName);
            selectCourtBean.setCourt(id);
            selectCourtBean.setType(type);
            isExpande = true;
            if ("1".equals(dataList.get(0).getIsFocus())) {
                tvOnline.setImageResource(R.drawable.grey_selected);
                isEnable = false;
            }

            //第一次默认展开
            mvpPresenter.getListAttention(userId, id, null, type, isCheckedTop, courtName);
        }
    }

    @Override
    public void setSearch(MessageSearchDataBean.DataBean dataBean) {
        sl.setVisibility(View.GONE);
        searchLastPage = dataBean.getLast();
        if (dataBean.getList() != null && dataBean.getList().size() > 0) {
            if (searchIndext == 1) {
                searchData.addAll(dataBean.getList());
                expertListAdapter.notifyDataSetChanged();
                // Turns load-more off when the first page does not fill the RecyclerView, so a
                // short result list does not ask for page 2 by itself.
                expertListAdapter.disableLoadMoreIfNotFullPage(rvSearch);
                emptyView.setVisibility(View.GONE);
            } else {
                searchData.addAll(dataBean.getList());
                expertListAdapter.notifyDataSetChanged();
                expertListAdapter.loadMoreComplete();
            }
        } else {
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAttention() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected AddNoticeSelsetPresent createPresenter() {
        return new AddNoticeSelsetPresent(this);
    }

    /**
     * Holds the ButterKnife binding created in onCreate; onDestroy releases it.
     */
    private Unbinder bind;

    /**
     * Stays empty until onCreate resolves it.
     */
    private String userId = "";

    @BindView(R.id.iv_back)
    ImageView topview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_select_layout);
        bind = ButterKnife.bind(this);
        initSystemBar(false, R.color.theme_news_color);
        topview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mContext = this;

        // The header select icon starts hidden.
        tvOnline.setVisibility(View.GONE);

        initAdapter();
        initSearchAdapter();
        dlType = SpUtils.getString("dlType", "");
        // Uses the logged-in user from ContextApplicationLike when Constants.loginSucess is set
        // and dlType is "0", "1" or "2"; otherwise the id comes from the news login bean.
        if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType))) {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {
            userId = ContextApplicationLike.getNewsLoginBean(this).getData().getId();
        }
        // With no user id, the login screen is opened and this screen is finished.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showToast("请先登录账号");
            Intent intent = new Intent(mContext, NewsLoginAccoutActivity.class);
            startActivity(intent);
            finish();
        }

        // throttleFirst drops taps that come within 2 seconds of a handled tap, so a quick double
        // press sends one save request; the subscription is handed to the base activity through
        // addDisposable.
        Disposable clicks = RxView.clicks(commitSelsetContacts)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> doSaveNewsFocusForApp());
        addDisposable(clicks);

        //第一次默认展开
        mvpPresenter.getFirst(userId, id, null, type, isCheckedTop,"");

    }

    private void initSearchAdapter() {
        // Sets up the paged search list and the three input paths that drive it: the keyboard
        // search action, clearing the text, and tapping a row.
        searchData = new ArrayList<>();
        expertListAdapter = new SelectAttentionCourtAdapter(R.layout.s_item_search, searchData);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(expertListAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        // Footer text shown when loading more reaches the end.
        customLoadMoreView.setEndTips("我是有底线的");
        expertListAdapter.setLoadMoreView(customLoadMoreView);
        expertListAdapter.setEnableLoadMore(true);
        expertListAdapter.setOnLoadMoreListener(this, rvSearch);
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; returning false leaves the
                // event to the default handling.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field resets the search, drops search picks, hides the empty view
                // and shows the tree again. searchLastPage is left as it is because every new
                // search resets it.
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
        });

        expertListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows the server marks as not enabled are already followed and cannot be picked.
                if (!searchData.get(position).isEnabled()) {//关注则不让点击
                    CustomToast.showToastMultipleClicks("已添加，请勿重复添加");
                    return;
                }

                if (searchData.get(position).isChecked()) {
                    searchData.get(position).setChecked(false);
                    // The row's checked flag and its membership in searchSelet change together, so
                    // the same object is added on check and removed on uncheck.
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

    private void initAdapter() {
        // Tree adapter with one view binder for each kind of node: root, branch, leaf and
        // department. Its overrides send open requests to addNewNode and refresh from list on
        // close.
        adapter = new STreeViewAdapter(
                list,
                Arrays.asList(
                        new SRootViewBinderNews(),
                        new SBranchViewBinderNews(),
                        new SLeafViewBinderNews(),
                        new SDepartMentViewBinder())) {
            @Override
            public void toggleClick(STreeViewBinder.ViewHolder viewHolder, View v, boolean isClose, STreeNode treeNode) {

                // Leaves have no lower level, so opening them does nothing.
                if (treeNode.getValue() instanceof SLeafNode) {
                    return;
                }
                // Opening goes through addNewNode, which either shows children already loaded or
                // fetches them; closing only toggles the node and re-renders from list.
                if (isClose) {//打开
                    addNewNode(treeNode);
                } else {//关闭
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(SelectAttentionCourtActivity.this.list);
                }
            }

            @Override
            public void toggled(STreeViewBinder.ViewHolder viewHolder, View v, boolean isOpen, STreeNode treeNode) {
                // Same arrow convention as the header: 0 degrees when open, 270 degrees when
                // closed.
                viewHolder.findViewById(R.id.ivNode).setRotation(isOpen ? 0 : 270);
            }

            @Override
            public void checked(STreeViewBinder.ViewHolder viewHolder, View v, boolean isOpen, STreeNode treeNode) {
                if (!isEnable) {
                    return;
                }
                boolean isAllChecked = true;
                if (isOpen) {//选中
                    for (STreeNode node :
                            SelectAttentionCourtActivity.this.list) {
                        if (!node.isChecked()) {//不全选
                            isAllChecked = false;
                            break;
                        }
                    }
                    if (isAllChecked) {//全部选中，这个条件比较苛刻
                        isCheckedTop = true;
                        tvOnline.setImageResource(R.drawable.news_selected);
                    }
                } else {//取消选中
                    isCheckedTop = false;
                    tvOnline.setImageResource(R.drawable.contacts_no_selected);
                }
            }

            @Override
            public void itemClick(STreeViewBinder.ViewHolder viewHolder, View v, boolean isOpen, STreeNode treeNode) {
                if (treeNode.getValue() instanceof SLeafNode) {
                    return;
                }
                if (isOpen) {//打开
                    addNewNode(treeNode);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(SelectAttentionCourtActivity.this.list);
                }
            }
        };

        rvAddExpert.setLayoutManager(new LinearLayoutManager(mContext));
        rvAddExpert.setAdapter(adapter);
        // Passes true to the adapter's setChangeParentCheck option.
        adapter.setChangeParentCheck(true);
    }

    private void addNewNode(STreeNode node) {
        // Opens a tree node, using children that are already loaded or asking the presenter for
        // them. It reads the node's code, name and stored type. isChildLeaf becomes true when a
        // child of the expected lower kind or a department child is present, and then the node is
        // simply toggled. Otherwise the node and its checked flag go to the presenter, so setList
        // attaches the results under this node and they inherit its selection.
        SLayoutItem value = (SLayoutItem) node.getValue();
        List<STreeNode> childNodes = node.getChildNodes();

        // These locals shadow the id and type fields, so opening a subtree never changes the
        // header court's values.
        String id = "";
        String type = "";
        String name = "";
        boolean isChildLeaf = false;
        if (value instanceof SRootNode) {
            SRootNode rootNode = (SRootNode) value;
            id = rootNode.getCourtId();
            name = rootNode.getName();
            type = rootNode.getAbbreviate();
            for (STreeNode node1 : childNodes) {
                if (node1.getValue() instanceof SBranchNode) {//二级
                    isChildLeaf = true;
                } else if (node1.getValue() instanceof SDepartMentNode) {//部门
                    isChildLeaf = true;
                }
            }
        } else if (value instanceof SBranchNode) {
            SBranchNode rootNode = (SBranchNode) value;
            id = rootNode.getCourtId();
            name = rootNode.getName();
            type = rootNode.getAbbreviate();
            for (STreeNode node1 : childNodes) {
                if (node1.getValue() instanceof SLeafNode) {//三级
                    isChildLeaf = true;
                } else if (node1.getValue() instanceof SDepartMentNode) {//部门
                    isChildLeaf = true;
                }
            }
        } else if (value instanceof SLeafNode) {
            SLeafNode rootNode = (SLeafNode) value;
            id = rootNode.getCourtId();
            name = rootNode.getName();
            type = rootNode.getAbbreviate();
            for (STreeNode node1 : childNodes) {
                if (node1.getValue() instanceof SLeafNode) {//三级
                    isChildLeaf = true;
                } else if (node1.getValue() instanceof SDepartMentNode) {//部门
                    isChildLeaf = true;
                }
            }
        }

        if (isChildLeaf) {
            adapter.lastToggleClickToggle();
        } else {//没有孩子节点，就把目前【关注】的接口放到这里
            // A stored type of "1" ends here without a request, so such a node opens with no
            // children.
            if ("1".equals(type)) {
                return;
            }
            mvpPresenter.getListAttention(userId, id, node, type, node.isChecked(), name);
        }
    }

    /**
     * Returns the live top-level list itself, so callers see later changes and can change the
     * tree.
     */
    public List<STreeNode> getSelectCourt() {
        return list;
    }

    @Override
    public void onLoadMoreRequested() {
        if (searchIndext >= searchLastPage) {
            expertListAdapter.loadMoreEnd(false);
        } else {
            mvpPresenter.getSearchAttention(userId, searchText, ++searchIndext, 20);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    @OnClick(R.id.cancel)
    public void onViewClicked(View view) {
        finish();
    }


    public void doSaveNewsFocusForApp() {
        // Rebuilds the save list. It starts with the header court when isCheckedTop is set. Then
        // come checked tree nodes, walked at most root, branch and leaf deep: leaves directly
        // under a root and leaves under a top-level branch are included, and department nodes are
        // skipped. Checked search results come last. An empty result only shows a toast. Otherwise
        // the list and userId go to the presenter as Gson JSON, and setAttention follows on
        // success.
        selectCourtBeans.clear();
        if (isCheckedTop) {
            selectCourtBeans.add(selectCourtBean);
        }
        for (STreeNode node :
                list) {
            // Each top-level value is cast to SLayoutItem and then sorted by its concrete node
            // class.
            SLayoutItem value = (SLayoutItem) node.getValue();
            if (value instanceof SRootNode) {
                if (node.isChecked()) {
                    SRootNode bean1 = (SRootNode) value;
                    String courtName = bean1.getName();
                    PLog.d("1 SRootNode name=" + courtName);
                    SelectCourtBean bean = new SelectCourtBean();
                    bean.setCourt(bean1.getCourtId());
                    bean.setCourtName(bean1.getName());
                    bean.setType(bean1.getAbbreviate());
                    selectCourtBeans.add(bean);
                }

                List<STreeNode> childNodes = node.getChildNodes();
                // Under a root, branch children are walked one level further for their leaves;
                // leaf children directly under the root are taken as they are.
                if (childNodes.size() > 0) {
                    for (STreeNode node1 :
                            childNodes) {
                        SLayoutItem value1 = (SLayoutItem) node1.getValue();
                        if (value1 instanceof SBranchNode) {
                            if (node1.isChecked()) {
                                SBranchNode bean1 = (SBranchNode) value1;
                                String courtName = bean1.getName();
                                PLog.d("1 SBranchNode name=" + courtName);
                                SelectCourtBean bean = new SelectCourtBean();
                                bean.setCourt(bean1.getCourtId());
                                bean.setCourtName(bean1.getName());
                                bean.setType(bean1.getAbbreviate());
                                selectCourtBeans.add(bean);
                            }

                            List<STreeNode> childNodes1 = node1.getChildNodes();
                            if (childNodes1.size() > 0) {
                                for (STreeNode node2 :
                                        childNodes1) {
                                    SLayoutItem value2 = (SLayoutItem) node2.getValue();
                                    if (value2 instanceof SLeafNode) {
                                        if (node2.isChecked()) {
                                            SLeafNode bean1 = (SLeafNode) value2;
                                            String courtName = bean1.getName();
                                            PLog.d("1 SLeafNode name=" + courtName);
                                            SelectCourtBean bean = new SelectCourtBean();
                                            bean.setCourt(bean1.getCourtId());
                                            bean.setCourtName(bean1.getName());
                                            bean.setType(bean1.getAbbreviate());
                                            selectCourtBeans.add(bean);
                                        }
                                    }
                                }
                            }
                        } else if (value1 instanceof SLeafNode) {
                            SLeafNode bean = (SLeafNode) value1;
                            String courtName = bean.getName();
                            PLog.d("1 SLeafNode name=" + courtName);
                            if (node1.isChecked()) {
                                SelectCourtBean bean2 = new SelectCourtBean();
                                bean2.setCourt(bean.getCourtId());
                                bean2.setCourtName(bean.getName());
                                bean2.setType(bean.getAbbreviate());
                                selectCourtBeans.add(bean2);
                                PLog.d("1 SLeafNode name=" + courtName);
                            }
                        }
                    }
                }
            } else {
                // A top-level branch, which appears when the first level loaded from the header
                // had grade "1", contributes itself and its checked leaf children.
                if (value instanceof SBranchNode) {
                    if (node.isChecked()) {
                        SelectCourtBean bean1 = new SelectCourtBean();
                        SBranchNode bean = (SBranchNode) value;
                        bean1.setCourt(bean.getCourtId());
                        bean1.setCourtName(bean.getName());
                        bean1.setType(bean.getAbbreviate());
                        selectCourtBeans.add(bean1);
                        PLog.d("2 SBranchNode name=" + bean.getName());
                    }
                    List<STreeNode> childNodes1 = node.getChildNodes();
                    if (childNodes1.size() > 0) {
                        for (STreeNode node2 :
                                childNodes1) {
                            SLayoutItem value2 = (SLayoutItem) node2.getValue();
                            if (value2 instanceof SLeafNode) {
                                if (node2.isChecked()) {
                                    SelectCourtBean bean = new SelectCourtBean();
                                    SLeafNode bean1 = (SLeafNode) value2;
                                    bean.setCourt(bean1.getCourtId());
                                    bean.setCourtName(bean1.getName());
                                    bean.setType(bean1.getAbbreviate());
                                    selectCourtBeans.add(bean);
                                    PLog.d("2 SLeafNode name=" + bean1.getName());
                                }
                            }
                        }
                    }
                } else if (value instanceof SLeafNode) {
                    SLeafNode bean = (SLeafNode) value;
                    PLog.d("3 SLeafNode name=" + bean.getName());
                    if (node.isChecked()) {
                        SelectCourtBean bean2 = new SelectCourtBean();
                        bean2.setCourt(bean.getCourtId());
                        bean2.setType(bean.getAbbreviate());
                        bean2.setCourtName(bean.getName());
                        selectCourtBeans.add(bean2);
                        PLog.d("3 SLeafNode name=" + bean.getName());
                    }
                }
            }
        }

        // Search picks carry the row's code, name and numeric type as text, the same fields tree
        // entries use.
        if (searchSelet.size() > 0) {
            for (MessageSearchDataBean.DataBean.ListBean bean :
                    searchSelet) {
                SelectCourtBean bean1 = new SelectCourtBean();
                bean1.setCourtName(bean.getName());
                bean1.setCourt(bean.getCode());
                bean1.setType(bean.getType() + "");
                selectCourtBeans.add(bean1);
            }
        }

        // Nothing checked anywhere, so no request is sent.
        if (selectCourtBeans.size() == 0) {
            CustomToast.showToastMultipleClicks("请选择想要关注的法院");
            return;
        }

        AttrentionJson attrentionJson = new AttrentionJson();
        attrentionJson.setList(selectCourtBeans);
        attrentionJson.setUserId(userId);
        //用于传输的json字符串
        Gson gson = new Gson();
        // The JSON carries the collected list and the userId in one object, and the presenter
        // sends that string to the server.
        String string = gson.toJson(attrentionJson);
        mvpPresenter.doSaveNewsFocusForApp(string);
    }


}
