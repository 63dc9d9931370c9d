/*
 * Lets the user pick courts from a tree that loads one level at a time, or from a paged name
 * search. Courts already in a passed-in selection are shown disabled. onCreateView works out the
 * root court from the user info, builds the tree and search adapters, and asks the presenter for
 * the first level; replies come back through setList, setFirstList and setSearch, which turn
 * server rows into tree nodes or search rows. Expanding a node either toggles children it already
 * holds or requests them with that node as parent. The fields list, isCheckedTop, selectCourtBean
 * and searchSelet hold the choices that getSelectCourt, getSelectCourtTop and getSearchData hand
 * back.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MFContactsBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.NewMFContactsBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.AddNoticeSelsetPresent;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.AddNoticeView;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.SelectCourtAdapter;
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
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.viewbind.SBranchViewBinder;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.viewbind.SDepartMentViewBinder;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.viewbind.SLeafViewBinder;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.viewbind.SRootViewBinder;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.SearchView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LeftSelectCourtFragment extends MvpFragment<AddNoticeSelsetPresent>
        implements AddNoticeView,BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * One-based number of the search page last requested. It is reset to 1 for each new query and
     * raised by onLoadMoreRequested.
     */
    int searchIndext = 1;
    /**
     * Last page number reported by the server in setSearch. Paging stops once searchIndext reaches
     * it.
     */
    int searchLastPage =1;

    /**
     * Search rows the user has ticked, kept in click order. It is cleared whenever a new query
     * starts or the search text is emptied.
     */
    List<MessageSearchDataBean.DataBean.ListBean> searchSelet = new ArrayList<>();
    @BindView(R.id.rv_add_expert)
    RecyclerView rvAddExpert;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    @BindView(R.id.tv_online)
    ImageView tvOnline;
    @BindView(R.id.llParent)
    RelativeLayout llParent;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.ll_search_view)
    LinearLayout llSearchView;
    @BindView(R.id.sl)
    ScrollView sl;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.empty_view)
    TextView emptyView;

    /**
     * Tree adapter built in initAdapter. It renders list and reports expand, click and check
     * events for the four node kinds.
     */
    private STreeViewAdapter adapter;
    /**
     * Backing rows of the search adapter. New pages are appended to this same instance, so
     * expertListAdapter sees them after notifyDataSetChanged.
     */
    private List<MessageSearchDataBean.DataBean.ListBean> searchData;
    Unbinder bind;
    Context mContext;
    /**
     * Top-level tree nodes. Deeper levels hang off these nodes as children, so this list reaches
     * every loaded node, and it is passed to notifyData after each change.
     */
    private List<STreeNode> list = new ArrayList<>();
    /**
     * True while the root row is expanded. onViewClicked flips it and either clears list or
     * reloads the first level.
     */
    private boolean isExpande = false;
    /**
     * Whether the root row's own check box is ticked. It is sent to the presenter on each
     * first-level load and read by getSelectCourtTop.
     */
    private boolean isCheckedTop = false;
    /**
     * Set to false when the root court is already in selectCourtBeanList, which blocks check() and
     * the check-sync in the adapter's checked callback.
     */
    private boolean isEnable = true;
    /**
     * id, courtName and type describe the current root court and are reused each time the first
     * level is reloaded.
     */
    private String id;
    private String courtName;
    private String type;
    /**
     * Bean for the root court, built alongside id, courtName and type. getSelectCourtTop returns
     * it only while isCheckedTop is true.
     */
    private SelectCourtBean selectCourtBean;
    /**
     * Courts chosen earlier, read from the fragment arguments. Any node or search row whose code
     * matches one of their court ids is shown disabled.
     */
    private List<SelectCourtBean> selectCourtBeanList = new ArrayList<>();
    private SelectCourtAdapter expertListAdapter;
    /**
     * Text of the current query, kept so onLoadMoreRequested can fetch later pages with the same
     * text.
     */
    private String searchText = "";


    /**
     * The bundle starts empty. onCreateView reads the earlier selection from it under the key
     * selectCourtBeanList and falls back to an empty list when nothing is there.
     */
    public static LeftSelectCourtFragment newInstance() {
        Bundle args = new Bundle();
        LeftSelectCourtFragment fragment = new LeftSelectCourtFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The presenter gets this fragment as its AddNoticeView, so its replies arrive through the set
     * methods below.
     */
    @Override
    protected AddNoticeSelsetPresent createPresenter() {
        return new AddNoticeSelsetPresent(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initAdapter runs, since it sets up rvAddExpert.
        View view = inflater.inflate(R.layout.fragment_left_layout, container, false);
        bind = ButterKnife.bind(this, view);
        mContext = getContext();
        initAdapter();
        Bundle arguments = getArguments();
        if (arguments != null) {
            selectCourtBeanList = arguments.getParcelableArrayList("selectCourtBeanList");
        }
        if (selectCourtBeanList == null) {
            selectCourtBeanList = new ArrayList<>();
        }
        // Choosing the root: a unit code of "0" gives a fixed nationwide label with type "0".
        // Otherwise grade 3 keeps the court's own name with type "1", and any other grade appends
        // a jurisdiction suffix to the name with type "0". For example, a grade-3 court yields its
        // plain name and type "1".
        id = ContextApplicationLike.getUserInfo(mContext).unit_code;
        int grade = ContextApplicationLike.getUserInfo(mContext).grade;
        type = "0";
        if (id.equals("0")) {
            courtName = "全国法院";
        } else {
            if (grade == 3) {
                courtName = ContextApplicationLike.getUserInfo(mContext).courtName;
                type = "1";
            } else {
                courtName = ContextApplicationLike.getUserInfo(mContext).courtName + "辖区";
            }
        }
        tvParentName.setText(courtName);
        selectCourtBean = new SelectCourtBean();
        selectCourtBean.setCourtName(courtName);
        selectCourtBean.setCourtId(id);
        selectCourtBean.setType(type);
        // The root starts expanded, matching the first-level request sent at the end of this
        // method.
        isExpande = true;
        ivParentNode.setRotation(0);
        // If the root court itself was already chosen, its check box is greyed out and isEnable
        // goes false, so it can't be ticked again.
        if (selectCourtBeanList.size() > 0) {
            for (SelectCourtBean bean : selectCourtBeanList) {
                if (id.equals(bean.getCourtId())) {
                    isEnable = false;
                    tvOnline.setImageResource(R.drawable.grey_selected);
                }
            }
        }
        initSearchAdapter();
        // A null parent node makes setList put the reply into list as top-level nodes. The user's
        // own court name is sent here rather than courtName, which may carry the suffix.
        mvpPresenter.getList(id, null, type, isCheckedTop, ContextApplicationLike.getUserInfo(mContext).courtName);
        return view;
    }
    /**
     * Sets up the search list with load-more paging, the search trigger, the reset when the text
     * is emptied, and ticking of rows.
     */
    private void initSearchAdapter() {
        searchData = new ArrayList<>();
        expertListAdapter = new SelectCourtAdapter(R.layout.s_item_search, searchData);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(expertListAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        expertListAdapter.setLoadMoreView(customLoadMoreView);
        expertListAdapter.setEnableLoadMore(true);
        // Binding the listener to rvSearch makes the adapter call onLoadMoreRequested when the
        // user scrolls to the bottom.
        expertListAdapter.setOnLoadMoreListener(this, rvSearch);

        searchView.setEditHintText("请输入搜索法院");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new query starts from page 1 with an empty result list and no ticked rows,
                // then asks the presenter for 20 rows. Blank text only shows a toast.
                searchText = searchView.getEditText();
                if (TextUtils.isEmpty(searchText)) {
                    CustomToast.showToastMultipleClicks("请输入搜索内容");
                    return;
                }
                searchIndext = 1;
                searchLastPage = 1;
                searchData.clear();
                searchSelet.clear();
                expertListAdapter.notifyDataSetChanged();
                mvpPresenter.getSearch(searchText, searchIndext, 20);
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
                // Only a fully emptied field resets the search; partial edits keep the current
                // results until the user searches again. Hiding the empty view and showing sl
                // brings the tree back in place of the results.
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
                // Rows matched to an earlier selection were marked not enabled in setSearch and
                // cannot be ticked.
                if (!searchData.get(position).isEnabled()) {
                    CustomToast.showToastMultipleClicks("已添加，请勿重复添加");
                    return;
                }
                // Ticking adds the row to searchSelet and unticking removes it, so searchSelet
                // mirrors the checked rows of the current query.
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
     * Builds tree nodes from one presenter reply. The node kind comes from the first row only, so
     * every row of a reply becomes the same kind: type 1 with grade "0", "1" or "2" gives root,
     * branch or leaf nodes, and type 2 gives department nodes. Each node starts with parentCheck
     * as its checked state, unless its code matches an earlier selection; then it is disabled and
     * unchecked. A null treeNode means a first-level load into list; otherwise the nodes become
     * children of treeNode.
     */
    @Override
    public void setList(List<MFContactsBean.DataBean> array, STreeNode treeNode, String parentCourtId, boolean parentCheck) {
        // An empty or null reply only shows a toast and leaves the tree unchanged.
        if (array == null || array.size() == 0) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        } else {
            int arrType = array.get(0).getType();
            String arrGrade = array.get(0).getGrade();
            // Example: a reply whose first row has type 1 and grade "1" turns every row into an
            // SBranchNode.
            switch (arrType) {
                case 1:
                    switch (arrGrade) {
                        case "0":
                            for (MFContactsBean.DataBean dataBean : array) {
                                SRootNode dirNode = new SRootNode(dataBean.getName());
                                dirNode.setCourtGrade(dataBean.getGrade());
                                dirNode.setCourtId(dataBean.getCode());
                                dirNode.setAbbreviate(dataBean.getType() + "");
                                STreeNode<SRootNode> OfflineParentDirNode = new STreeNode<>(dirNode);
                                OfflineParentDirNode.setChecked(parentCheck);
                                if (selectCourtBeanList.size() > 0) {
                                    for (SelectCourtBean bean : selectCourtBeanList) {
                                        if (bean.getCourtId().equals(dataBean.getCode())) {
                                            OfflineParentDirNode.setEnabled(false);
                                            OfflineParentDirNode.setChecked(false);
                                            break;
                                        }
                                    }
                                }
                                if (treeNode == null) {
                                    list.add(OfflineParentDirNode);
                                } else {
                                    treeNode.addChild(OfflineParentDirNode);
                                }

                            }
                            if (treeNode == null) {
                                adapter.notifyData(list);
                            } else {
                                // A child load also calls lastToggleClickToggle before notifyData.
                                // This is the same call addNewNode makes when the children are
                                // already present.
                                adapter.lastToggleClickToggle();
                                adapter.notifyData(list);
                            }
                            break;
                        case "1":
                            for (MFContactsBean.DataBean dataBean : array) {
                                SBranchNode dirNode = new SBranchNode(dataBean.getName());
                                dirNode.setCourtGrade(dataBean.getGrade());
                                dirNode.setCourtId(dataBean.getCode());
                                dirNode.setAbbreviate(dataBean.getType() + "");
                                STreeNode<SBranchNode> OfflineParentDirNode = new STreeNode<>(dirNode);
                                OfflineParentDirNode.setChecked(parentCheck);
                                if (selectCourtBeanList.size() > 0) {
                                    for (SelectCourtBean bean : selectCourtBeanList) {
                                        if (bean.getCourtId().equals(dataBean.getCode())) {
                                            OfflineParentDirNode.setEnabled(false);
                                            OfflineParentDirNode.setChecked(false);
                                            break;
                                        }
                                    }
                                }
                                if (treeNode == null) {
                                    list.add(OfflineParentDirNode);
                                } else {
                                    treeNode.addChild(OfflineParentDirNode);
                                }
                            }
                            if (treeNode == null) {
                                adapter.notifyData(list);
                            } else {
                                adapter.lastToggleClickToggle();
                                adapter.notifyData(list);
                            }
                            break;
                        case "2":
                            for (MFContactsBean.DataBean dataBean : array) {
                                SLeafNode dirNode = new SLeafNode(dataBean.getName());
                                dirNode.setCourtGrade(dataBean.getGrade());
                                dirNode.setCourtId(dataBean.getCode());
                                dirNode.setAbbreviate(dataBean.getType() + "");
                                STreeNode<SLeafNode> OfflineParentDirNode = new STreeNode<>(dirNode);
                                OfflineParentDirNode.setChecked(parentCheck);
                                if (selectCourtBeanList.size() > 0) {
                                    for (SelectCourtBean bean : selectCourtBeanList) {
                                        if (bean.getCourtId().equals(dataBean.getCode())) {
                                            OfflineParentDirNode.setEnabled(false);
                                            OfflineParentDirNode.setChecked(false);
                                            break;
                                        }
                                    }
                                }
                                if (treeNode == null) {
                                    list.add(OfflineParentDirNode);
                                } else {
                                    treeNode.addChild(OfflineParentDirNode);
                                }
                            }
                            if (treeNode == null) {
                                adapter.notifyData(list);
                            } else {
                                adapter.lastToggleClickToggle();
                                adapter.notifyData(list);
                            }
                            break;
                    }
                    break;
                case 2:
                    for (MFContactsBean.DataBean dataBean : array) {
                        SDepartMentNode dirNode = new SDepartMentNode(dataBean.getName());
                        dirNode.setCourtGrade(dataBean.getGrade());
                        // Department nodes also keep the parent court id as their super name,
                        // which the other node kinds do not.
                        dirNode.setSuperName(parentCourtId);
                        dirNode.setCourtId(dataBean.getCode());
                        dirNode.setAbbreviate(dataBean.getType() + "");
                        STreeNode<SDepartMentNode> OfflineParentDirNode = new STreeNode<>(dirNode);
                        OfflineParentDirNode.setChecked(parentCheck);
                        if (selectCourtBeanList.size() > 0) {
                            for (SelectCourtBean bean : selectCourtBeanList) {
                                PLog.i(bean.getCourtId() + "******" + dataBean.getCode());
                                if (bean.getCourtId().equals(dataBean.getCode())) {
                                    OfflineParentDirNode.setEnabled(false);
                                    OfflineParentDirNode.setChecked(false);
                                    break;
                                }
                            }
                        }
                        if (treeNode == null) {
                            list.add(OfflineParentDirNode);
                        } else {
                            treeNode.addChild(OfflineParentDirNode);
                        }
                    }
                    if (treeNode == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
            }
        }
    }

    @Override
    public void setNewsList(List<NewMFContactsBean.DataBean> array, STreeNode treeNode, String parentCourtId, boolean parentCheck) {

    }

    /**
     * Replaces the root court with the first row of the reply. The tree is cleared, the root
     * fields and selectCourtBean are rebuilt from that row, and its first level is requested
     * again. A null or empty reply leaves the current root as it is.
     */
    @Override
    public void setFirstList(List<MFContactsBean.DataBean> array) {
        if (array != null && array.size() > 0) {
            list.clear();
            courtName = array.get(0).getName();
            tvParentName.setText(courtName);
            id = array.get(0).getCode();
            type = array.get(0).getType() + "";
            ivParentNode.setRotation(0);
            selectCourtBean = new SelectCourtBean();
            selectCourtBean.setCourtName(courtName);
            selectCourtBean.setCourtId(id);
            selectCourtBean.setType(type);
            isExpande = true;
            // Here the new root's own name is sent, unlike onCreateView and check(), which send
            // the user's court name.
            mvpPresenter.getList(id, null, type, isCheckedTop, courtName);
        }
    }

    /**
     * Shows one page of search results in place of the tree, disabling rows matched to an earlier
     * selection before appending them. On page 1, disableLoadMoreIfNotFullPage turns paging off
     * when the rows don't fill the screen. Later pages end with loadMoreComplete, so the next
     * scroll can ask again. An empty page ends paging and shows the empty view.
     */
    @Override
    public void setSearch(MessageSearchDataBean.DataBean datas) {
        sl.setVisibility(View.GONE);
        // Stored before the empty check, so onLoadMoreRequested always compares against the latest
        // value.
        searchLastPage=datas.getLast();
        if (datas.getList() == null||datas.getList().size()<=0) {
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (searchIndext == 1) {
                for (MessageSearchDataBean.DataBean.ListBean bean :datas.getList() ){
                    if (selectCourtBeanList.size() > 0) {
                        for (SelectCourtBean bean1 : selectCourtBeanList) {
                            if (bean.getCode().equals(bean1.getCourtId())) {
                                bean.setEnabled(false);
                                break;
                            }
                        }
                    }
                }
                searchData.addAll(datas.getList());
                expertListAdapter.notifyDataSetChanged();
                expertListAdapter.disableLoadMoreIfNotFullPage(rvSearch);
                emptyView.setVisibility(View.GONE);
            } else {
                for (MessageSearchDataBean.DataBean.ListBean bean :datas.getList() ){
                    if (selectCourtBeanList.size() > 0) {
                        for (SelectCourtBean bean1 : selectCourtBeanList) {
                            if (bean.getCode().equals(bean1.getCourtId())) {
                                bean.setEnabled(false);
                                break;
                            }
                        }
                    }
                }
                searchData.addAll(datas.getList());
                expertListAdapter.notifyDataSetChanged();
                expertListAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void setNewSearch(NewMessageSearchDataBean.DataBean datas) {

    }

    @Override
    public void setAttention() {

    }



    /**
     * Collapsing clears list and redraws an empty tree. Expanding reloads the first level from the
     * server, so node states from before the collapse are rebuilt rather than kept. An empty
     * courtName means the root was never set, and only a toast is shown.
     */
    @OnClick({R.id.iv_parent_Node, R.id.llParent})
    public void onViewClicked() {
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
            mvpPresenter.getList(id, null, type, isCheckedTop, courtName);
        }
    }

    /**
     * Toggles the root check box, then clears the tree and reloads the first level, passing the
     * new state to the presenter. If the root was already chosen, only a toast is shown.
     */
    @OnClick(R.id.tv_online)
    public void check() {
        if (!isEnable) {
            CustomToast.showToastMultipleClicks("已添加，请勿重复添加");
            return;
        }
        isCheckedTop = !isCheckedTop;
        tvOnline.setImageResource(isCheckedTop ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
        list.clear();
        adapter.notifyData(list);
        mvpPresenter.getList(id, null, type, isCheckedTop, ContextApplicationLike.getUserInfo(mContext).courtName);
    }

    /**
     * The adapter gets one view binder per node kind: root, branch, leaf and department.
     */
    private void initAdapter() {
        adapter = new STreeViewAdapter(list, Arrays.asList(new SRootViewBinder(), new SBranchViewBinder(), new SLeafViewBinder(),new SDepartMentViewBinder())) {
            @Override
            public void toggled(STreeViewBinder.ViewHolder holder, View view, boolean toggleOn, STreeNode node) {
                // Rotation 0 marks an open node and 270 a closed one, the same convention used for
                // ivParentNode.
                holder.findViewById(R.id.ivNode).setRotation(toggleOn ? 0 : 270);
            }

            // Department nodes never expand. Opening any other node loads or shows its children
            // through addNewNode; closing flips the last toggle and redraws list.
            @Override
            public void toggleClick(STreeViewBinder.ViewHolder holder, View view, boolean toggleOn, STreeNode node) {
                if (node.getValue() instanceof SDepartMentNode) {
                    return;
                }
                if (toggleOn) {
                    addNewNode(node);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }

            @Override
            public void itemClick(STreeViewBinder.ViewHolder holder, View view, boolean toggleOn, STreeNode node) {
                // Same handling as toggleClick, so tapping the row and tapping its arrow behave
                // alike.
                if (node.getValue() instanceof SDepartMentNode) {
                    return;
                }
                if (toggleOn) {
                    addNewNode(node);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }

            // Keeps the root check box in step with the first level. It is ticked once every node
            // in list is checked, and unticked whenever a node is unchecked. Only top-level nodes
            // are inspected, not their children, and nothing happens while the root is disabled.
            @Override
            public void checked(STreeViewBinder.ViewHolder holder, View view, boolean isChecked, STreeNode node) {
                if (isEnable) {
                    if (isChecked) {
                        boolean isAllcheck = true;
                        for (STreeNode treeNode : list) {
                            if (!treeNode.isChecked()) {
                                isAllcheck = false;
                                break;
                            }
                        }
                        if (isAllcheck) {
                            isCheckedTop = true;
                            tvOnline.setImageResource(R.drawable.contacts_selected);
                        }
                    } else {
                        isCheckedTop = false;
                        tvOnline.setImageResource(R.drawable.contacts_no_selected);
                    }
                }
            }


        };
        rvAddExpert.setLayoutManager(new LinearLayoutManager(mContext));
        rvAddExpert.setAdapter(adapter);
        adapter.setChangeParentCheck(true);
    }


    /**
     * Decides whether pNode's children must be fetched. isHasNext becomes true when pNode already
     * holds a child of the next level or a department child; for a leaf node, a leaf child also
     * counts. Example: a branch whose children are two leaf nodes only toggles, while a branch
     * with no children makes a presenter call.
     */
    private void addNewNode(STreeNode pNode) {
        SLayoutItem value = pNode.getValue();
        List<STreeNode> childNodes = pNode.getChildNodes();
        String pCourType = "";
        String pCourId = "";
        String pCourName = "";
        boolean isHasNext = false;
        if (value instanceof SRootNode) {
            SRootNode rootNode = (SRootNode) value;
            pCourId = rootNode.getCourtId();
            pCourName = rootNode.getName();
            pCourType = rootNode.getAbbreviate();
            for (STreeNode treeNode : childNodes) {
                if (treeNode.getValue() instanceof SBranchNode || treeNode.getValue() instanceof SDepartMentNode) {
                    isHasNext = true;
                }
            }
        } else if (value instanceof SBranchNode) {
            SBranchNode branchNode = (SBranchNode) value;
            pCourId = branchNode.getCourtId();
            pCourName = branchNode.getName();
            pCourType = branchNode.getAbbreviate();
            for (STreeNode treeNode : childNodes) {
                if (treeNode.getValue() instanceof SLeafNode || treeNode.getValue() instanceof SDepartMentNode) {
                    isHasNext = true;
                }
            }
        } else if (value instanceof SLeafNode) {
            SLeafNode leafNode = (SLeafNode) value;
            pCourId = leafNode.getCourtId();
            pCourName = leafNode.getName();
            pCourType = leafNode.getAbbreviate();
            for (STreeNode treeNode : childNodes) {
                if (treeNode.getValue() instanceof SLeafNode || treeNode.getValue() instanceof SDepartMentNode) {
                    isHasNext = true;
                }
            }
        }
        // Children already loaded: only toggle; otherwise load them for this node
        if (isHasNext) {
            adapter.lastToggleClickToggle();
        } else {
            // pNode itself goes to the presenter along with its id, type, checked state and name,
            // so the reply can be attached beneath it.
            mvpPresenter.getList(pCourId, pNode, pCourType, pNode.isChecked(), pCourName);
        }
    }


    /**
     * Releases the ButterKnife bindings made in onCreateView. bind is null if the view was never
     * created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * Returns the top-level list field itself. Each node's children, reachable through its child
     * list, carry their own checked states.
     */
    public List<STreeNode> getSelectCourt() {
        return list;
    }

    /**
     * Example: with searchLastPage at 3, later scrolls request pages 2 and 3, and the scroll after
     * that calls loadMoreEnd(false) instead of making a request.
     */
    @Override
    public void onLoadMoreRequested() {
        if (searchIndext >= searchLastPage) {
            expertListAdapter.loadMoreEnd(false);
        } else {
            searchIndext =searchIndext+1;
            mvpPresenter.getSearch(searchText,searchIndext,20);
        }
    }

    /**
     * Returns null whenever the root is unticked. Doing so also clears selectCourtBean until
     * onCreateView or setFirstList builds it again.
     */
    public SelectCourtBean getSelectCourtTop() {
        if (!isCheckedTop) {
            selectCourtBean = null;
        }
        return selectCourtBean;
    }

    /**
     * Returns the list field itself, holding the ticked search rows of the current query.
     */
    public List<MessageSearchDataBean.DataBean.ListBean> getSearchData() {
        return searchSelet;
    }


}
