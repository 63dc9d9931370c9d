/*
 * Lets the user pick people either from a court organisation tree loaded one level at a time or
 * from a paged name search. onCreateView reads ids of people already added, sets up both lists and
 * asks the presenter for the top tree level. The presenter answers through setFirstList, setList
 * and setSearch, which turn server rows into tree nodes or search rows. Tapping a folder node goes
 * through addNewNode, which either toggles children already loaded or requests them, passing the
 * node so setList hangs the reply under it. Tree picks collect in listSelect and search picks in
 * searchSelet; getSelsetUers merges both and returns the result.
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
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.AddTopContactView;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.AddTopContactsPresent;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.adapter.MAddContactsExpertListAdapter;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.FNameNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MBranchNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MContactsBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MDepartmentNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MLeafNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MOrganizationNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MRootNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MSearchExpertBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MLayoutItem;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeViewAdapter;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeViewBinder;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.viewbind.FNameViewBinder;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.viewbind.MBranchViewBinder;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.viewbind.MDepartmentViewBinder;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.viewbind.MLeafViewBinder;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.viewbind.MOrganizationViewBinder;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.viewbind.MRootViewBinder;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.SearchView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements AddTopContactView so the presenter can deliver tree and search replies, and
 * RequestLoadMoreListener so the search adapter can ask for the next page.
 */
public class RightSelectPeopleFragment extends MvpFragment<AddTopContactsPresent> implements AddTopContactView, BaseQuickAdapter.RequestLoadMoreListener {

    public static ArrayList<String> selectedUserAddGroup = new ArrayList<>();
    @BindView(R.id.rv_add_expert)
    RecyclerView rvAddExpert;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.sl)
    ScrollView sl;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    @BindView(R.id.llParent)
    RelativeLayout llParent;
    private Context mContext;
    private Unbinder bind;
    private MTreeViewAdapter adapter;
    private MAddContactsExpertListAdapter expertListAdapter;
    /**
     * Backing list of expertListAdapter; the same instance is handed to the adapter, so clearing
     * or adding to it changes what the search list shows after a notify.
     */
    private List<MSearchExpertBean.DataBean.ListBean> data;
    /**
     * Current search page, starting at 1; setSearch treats 1 as a fresh search, and
     * onLoadMoreRequested raises it until it reaches searchLastPage.
     */
    int searchIndext = 1;
    /**
     * Last page number reported by the server in setSearch; it bounds the paging in
     * onLoadMoreRequested.
     */
    int searchLastPage = 1;
    /**
     * Type code sent with the first tree request: 0 by default, 1 when the user's grade is 3, and
     * replaced by the row type in setFirstList.
     */
    private int type;

    /**
     * Search rows the user has checked, in click order; a new search clears them, and
     * getSelsetUers turns them into FNameNode entries.
     */
    List<MSearchExpertBean.DataBean.ListBean> searchSelet = new ArrayList<>();

    private String courtName, courtcode;
    /**
     * Whether the tree under the header row is shown; onViewClicked flips it, and the header reset
     * in onCreateView and setFirstList sets it to true.
     */
    private boolean isExpande;

    public static final int request_code = 0X10;
    /**
     * Root-level tree nodes given to the adapter; deeper levels hang off these nodes through
     * addChild, so every redraw passes this list even after a child load.
     */
    private List<MTreeNode> list = new ArrayList<>();
    /**
     * People picked in the tree; getSelsetUers also appends converted search picks to it.
     */
    private List<FNameNode> listSelect = new ArrayList<>();
    /**
     * Normalized ids of people already added; rows whose normalized id equals an entry are flagged
     * so both click handlers refuse them.
     */
    private List<String> mMemberSelectList = new ArrayList<>();

    /**
     * Text of the last search started from the search view; later pages reuse it so paging stays
     * on the same query.
     */
    private String searchText = "";
    private String id;
    private String userId = "";
    private boolean isOpenMessageSendNoticeActivity = false;

    /**
     * The arguments bundle starts empty, so onCreateView finds no "addNoticeUser" list unless a
     * caller puts one into getArguments() before the view is created.
     */
    public static RightSelectPeopleFragment newInstance() {
        Bundle args = new Bundle();
        RightSelectPeopleFragment fragment = new RightSelectPeopleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_right_layout, container, false);
        // Binding must come before initSearchAdapter and initRecycleView, because both use the
        // bound views.
        bind = ButterKnife.bind(this, rootView);

        // mContext is set first because both init methods build layout managers with it.
        mContext = getContext();
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<String> addNoticeUser = bundle.getStringArrayList("addNoticeUser");
            if (addNoticeUser != null) {
                // With no such argument the default empty list stays, and no row is flagged as
                // already added until setMyCommonUserList fills it.
                mMemberSelectList = addNoticeUser;
            }
        }
        PLog.d("RightSelectPeopleFragment  addNoticeUser size " + mMemberSelectList.size());
        initSearchAdapter();
        initRecycleView();

        // The user's unit code and grade choose the header label and request type: unit code "0"
        // gives a fixed nation-wide label and type 0, grade 3 shows the court name with type 1,
        // and any other grade shows the court name plus a suffix with type 0.
        id = ContextApplicationLike.getUserInfo(mContext).unit_code;
        int grade = ContextApplicationLike.getUserInfo(mContext).grade;
        type = 0;
        if (id.equals("0")) {
            this.courtName = "全国法院";
        } else {
            if (grade == 3) {
                this.courtName = ContextApplicationLike.getUserInfo(mContext).courtName;
                type = 1;
            } else {
                this.courtName = ContextApplicationLike.getUserInfo(mContext).courtName + "辖区";
            }
        }
        tvParentName.setText(this.courtName);
        // The header starts expanded, with the arrow at 0 degrees to match the visible tree.
        isExpande = true;
        ivParentNode.setRotation(0);

        // A null node tells setList to append the reply to the root-level list rather than under a
        // tapped node.
        mvpPresenter.getList(id, type + "", null);

        return rootView;
    }


    /**
     * Sets up the search list with a load-more footer and wires the search click, the
     * clear-on-empty watcher and the row toggle.
     */
    private void initSearchAdapter() {
        data = new ArrayList<>();
        expertListAdapter = new MAddContactsExpertListAdapter(R.layout.m_item_expert_search_top, data);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(expertListAdapter);

        // The custom footer shows its end tip when loadMoreEnd is called; registering with
        // rvSearch makes the adapter call onLoadMoreRequested when the list is scrolled to its
        // end.
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        expertListAdapter.setLoadMoreView(customLoadMoreView);
        expertListAdapter.setEnableLoadMore(true);
        expertListAdapter.setOnLoadMoreListener(this, rvSearch);


        searchView.setEditHintText("请输入人员姓名");
        // Starts a new search: empty text only shows a toast; otherwise paging goes back to page
        // 1, old rows and search picks are cleared, and the first page is requested.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText = searchView.getEditText();
                if (TextUtils.isEmpty(searchText)) {
                    CustomToast.showToastMultipleClicks("请输入搜索内容");
                    return;
                }
                searchIndext = 1;
                searchLastPage = 1;
                // Clearing searchSelet here drops search picks not yet collected by getSelsetUers,
                // so a new query starts with no checked rows.
                data.clear();
                searchSelet.clear();
                expertListAdapter.notifyDataSetChanged();

                // Asks for page searchIndext with a page size of 20; the reply arrives in
                // setSearch.
                mvpPresenter.getSearch("Y", searchText, searchIndext, 20);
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
                // Only an emptied field resets anything: search state and rows are cleared, the
                // empty hint is hidden and the tree scroll view that setSearch hid is shown again.
                if (TextUtils.isEmpty(s.toString())) {
                    searchText = "";
                    searchIndext = 1;
                    data.clear();
                    searchSelet.clear();
                    expertListAdapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    sl.setVisibility(View.VISIBLE);
                }
            }
        });

        // Toggles a search row's checked flag and keeps searchSelet in step, after refusing rows
        // that were already added.
        expertListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows for other people are refused with a toast when already a common user; the
                // user's own people are refused silently when flagged as already selected.
                if (data.get(position).isOther()) {
                    //针对其他人员
                    if (data.get(position).isCommonUser()) {
                        CustomToast.showToastMultipleClicks("已添加，请勿重复添加");
                        return;
                    }
                } else {
                    //针对我的人员
                    if (data.get(position).isOtherHaveselect()) {
                        return;
                    }
                }
                if (data.get(position).isChecked()) {
                    data.get(position).setChecked(false);
                    // The contains check keeps remove from running on a row that was never added
                    // to searchSelet.
                    if (searchSelet.contains(data.get(position))) {
                        searchSelet.remove(data.get(position));
                    }
                } else {
                    data.get(position).setChecked(true);
                    searchSelet.add(data.get(position));
                }

                // A full refresh redraws the row so its checked state shows.
                expertListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initRecycleView() {
        // One binder per node kind, so every node class that setList creates has a layout to
        // render it.
        adapter = new MTreeViewAdapter(list, Arrays.asList(
                new MRootViewBinder(),
                new MBranchViewBinder(),
                new MLeafViewBinder(),
                new MOrganizationViewBinder(),
                new MDepartmentViewBinder(),
                new FNameViewBinder()
        )) {
            @Override
            public void toggled(MTreeViewBinder.ViewHolder itemViewHolder, View view, boolean isOpen, MTreeNode treeNode) {
                // Arrow at 0 degrees when open and 270 when closed, the same angles the header row
                // uses.
                itemViewHolder.findViewById(R.id.ivNode).setRotation(isOpen ? 0 : 270);
            }

            @Override
            public void checked(MTreeViewBinder.ViewHolder itemViewHolder, View view, boolean isOpen, MTreeNode treeNode) {

            }

            @Override
            public void itemClick(MTreeViewBinder.ViewHolder itemViewHolder, View view, boolean isOpen, MTreeNode treeNode) {
                // Person nodes (FNameNode) toggle their selection; any other node kind is a folder
                // that opens or closes.
                MLayoutItem item = treeNode.getValue();
                if (item instanceof FNameNode) {
                    FNameNode nodeBean = (FNameNode) item;
                    if (nodeBean.isOther()) {
                        //针对其他人员
                        if (nodeBean.isCommonUser()) {
                            CustomToast.showToastMultipleClicks("已添加，请勿重复添加");
                            return;
                        }
                    } else {
                        //针对我的人员
                        if (nodeBean.isOtherHaveselect()) {
                            CustomToast.showToastMultipleClicks("已添加，请勿重复添加");
                            return;
                        }
                    }

                    // The selection icon is set directly on the holder's view, so no adapter
                    // refresh is needed for a pick.
                    if (nodeBean.isSelected()) {
                        //选择变为不选择
                        nodeBean.setSelected(false);
                        ((ImageView) itemViewHolder.findViewById(R.id.iv_contacts_isSelected)).setImageResource(R.drawable.contacts_no_selected);
                        if (listSelect.contains(nodeBean)) {
                            listSelect.remove(nodeBean);
                        }
                    } else {
                        //未选择变为选择
                        nodeBean.setSelected(true);
                        ((ImageView) itemViewHolder.findViewById(R.id.iv_contacts_isSelected)).setImageResource(R.drawable.contacts_selected);
                        listSelect.add(nodeBean);
                    }
                } else {
                    // Opening goes through addNewNode, which toggles or loads children; closing
                    // toggles the last clicked node and redraws from the root list, which still
                    // holds the collapsed children.
                    if (isOpen) {
                        addNewNode(treeNode, 1);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }

                }
            }

            // Tapping the arrow behaves like tapping a folder row's body.
            @Override
            public void toggleClick(MTreeViewBinder.ViewHolder itemViewHolder, View view, boolean isOpen, MTreeNode treeNode) {
                if (isOpen) {
                    PLog.d("manny", " toggleClick isOpen ");
                    addNewNode(treeNode, 1);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }
        };

        rvAddExpert.setLayoutManager(new LinearLayoutManager(mContext));

        rvAddExpert.setAdapter(adapter);
    }

    /**
     * Decides whether a folder's children are already loaded. For each known folder kind it reads
     * the node's abbreviate value (set by setList to the row's type) and court id, then scans the
     * children for a kind that can sit under that folder. A match means children exist, so the
     * node is only toggled; no match sends a request with the node attached. Example: tapping an
     * MBranchNode with no children requests getList(courtId, abbreviate, node), and setList adds
     * the reply under that branch.
     */
    private void addNewNode(MTreeNode node, int visibily) {
        MLayoutItem tempItem = node.getValue();
        List<MTreeNode> tempNode = node.getChildNodes();

        //子节点已加载过则只切换展开状态，否则请求下一级数据
        boolean canDoNet = false;
        String clickNodeGrade = "";
        String clickNodeId = "";


        if (tempItem instanceof MRootNode) {
            // The abbreviate value is the row's type as a string, and it goes out as the second
            // argument of getList.
            clickNodeGrade = ((MRootNode)tempItem).getAbbreviate();
            clickNodeId = ((MRootNode)tempItem).getCourtId();
            for (MTreeNode item : tempNode) {
                if (item.getValue() instanceof MBranchNode || item.getValue() instanceof MOrganizationNode) {
                    PLog.d("manny", " item instanceof MRootNode ");
                    canDoNet = true;
                    break;
                }
            }
            PLog.d("manny", " item instanceof MRootNode ");

        } else if (tempItem instanceof MBranchNode) {
            clickNodeGrade = ((MBranchNode)tempItem).getAbbreviate();
            clickNodeId = ((MBranchNode)tempItem).getCourtId();
            for (MTreeNode item : tempNode) {
                if (item.getValue() instanceof MLeafNode || item.getValue() instanceof MOrganizationNode || item.getValue() instanceof FNameNode) {
                    canDoNet = true;
                    break;
                }
            }

        } else if (tempItem instanceof MLeafNode) {
            clickNodeGrade = ((MLeafNode)tempItem).getAbbreviate();
            clickNodeId = ((MLeafNode)tempItem).getCourtId();
            for (MTreeNode item : tempNode) {
                if (item.getValue() instanceof MOrganizationNode || item.getValue() instanceof FNameNode) {
                    canDoNet = true;
                    break;
                }
            }

        } else if (tempItem instanceof MOrganizationNode) {
            clickNodeGrade = ((MOrganizationNode)tempItem).getAbbreviate();
            clickNodeId = ((MOrganizationNode)tempItem).getCourtId();
            for (MTreeNode item : tempNode) {
                if (item.getValue() instanceof MDepartmentNode || item.getValue() instanceof FNameNode) {
                    canDoNet = true;
                    break;
                }
            }

        } else if (tempItem instanceof MDepartmentNode) {
            clickNodeGrade = ((MDepartmentNode)tempItem).getAbbreviate();
            clickNodeId = ((MDepartmentNode)tempItem).getCourtId();
            for (MTreeNode item : tempNode) {
                if (item.getValue() instanceof FNameNode) {
                    canDoNet = true;
                    break;
                }
            }

        }


        // Loaded children are only toggled; otherwise the request goes out and setList toggles the
        // node after attaching the reply.
        if (canDoNet) {
            adapter.lastToggleClickToggle();
        } else {
            mvpPresenter.getList(clickNodeId, clickNodeGrade, node);
        }
    }


    /**
     * Builds one tree level from a presenter reply. A null or empty list shows a toast and adds
     * nothing. The first row's type and grade choose the node class for every row: type 1 maps
     * grades "0" to "3" onto MRootNode, MBranchNode, MLeafNode and MOrganizationNode; type 2 maps
     * "0" to MBranchNode, "1" to MLeafNode and both "2" and "3" to MOrganizationNode; type 3
     * builds person nodes. Rows go to the root list when node is null, otherwise under node.
     */
    @Override
    public void setList(List<MContactsBean.DataBean> list, MTreeNode node) {
        if (list == null || list.size() == 0) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        // Only the first row is read, so every row in the batch becomes the same node class.
        int gradeType = list.get(0).getType();
        String grade = list.get(0).getGrade();

        // Stays -1 for a grade outside "0" to "3", which matches no case below, so such a reply
        // adds no nodes.
        int court_grade = -1;
        if (gradeType == 1) {
            switch (grade) {
                case "0":
                    court_grade = 0;
                    break;

                case "1":
                    court_grade = 1;
                    break;

                case "2":
                    court_grade = 2;
                    break;

                case "3":
                    court_grade = 3;
                    break;
            }
            // Example: type 1 with grade "2" gives court_grade 2, so each row becomes an
            // MLeafNode.
            switch (court_grade) {
                case 0:
                    for (MContactsBean.DataBean nodeBean : list) {

                        MRootNode rootNode = new MRootNode(nodeBean.getName());
                        rootNode.setCourtGrade(nodeBean.getGrade());
                        rootNode.setCourtId(nodeBean.getCode());
                        // The type is stored as the abbreviate value, which addNewNode later sends
                        // as the request type when this node is tapped.
                        rootNode.setAbbreviate(nodeBean.getType() + "");
                        rootNode.setCount(nodeBean.getTotal() + "");
                        rootNode.setOnlineCount(nodeBean.getOnlineCount() + "");

                        MTreeNode mLeafTree = new MTreeNode(rootNode);
                        // A null node means a top-level load; otherwise the node is the one tapped
                        // in addNewNode.
                        if (node == null) {
                            this.list.add(mLeafTree);
                        } else {
                            node.addChild(mLeafTree);
                        }
                    }

                    // For a child load, lastToggleClickToggle is called before the redraw so the
                    // tapped node's open state changes together with its new children.
                    if (node == null) {
                        adapter.notifyData(this.list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(this.list);
                    }
                    break;
                case 1:
                    for (MContactsBean.DataBean nodeBean : list) {

                        MBranchNode branchNode = new MBranchNode(nodeBean.getName());
                        branchNode.setCourtGrade(nodeBean.getGrade());
                        branchNode.setAbbreviate(nodeBean.getType() + "");
                        branchNode.setCourtId(nodeBean.getCode());
                        branchNode.setCount(nodeBean.getTotal() + "");
                        branchNode.setOnlineCount(nodeBean.getOnlineCount() + "");

                        MTreeNode mLeafTree = new MTreeNode(branchNode);
                        if (node == null) {
                            this.list.add(mLeafTree);
                        } else {
                            node.addChild(mLeafTree);
                        }
                    }

                    if (node == null) {
                        adapter.notifyData(this.list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(this.list);
                    }
                    break;
                case 2:
                    for (MContactsBean.DataBean nodeBean : list) {

                        MLeafNode leafNode = new MLeafNode(nodeBean.getName());
                        leafNode.setCourtGrade(nodeBean.getGrade());
                        leafNode.setAbbreviate(nodeBean.getType() + "");
                        leafNode.setCourtId(nodeBean.getCode());
                        leafNode.setCount(nodeBean.getTotal() + "");
                        leafNode.setOnlineCount(nodeBean.getOnlineCount() + "");

                        MTreeNode mLeafTree = new MTreeNode(leafNode);
                        if (node == null) {
                            this.list.add(mLeafTree);
                        } else {
                            node.addChild(mLeafTree);
                        }
                    }

                    if (node == null) {
                        adapter.notifyData(this.list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(this.list);
                    }
                    break;
                case 3:
                    for (MContactsBean.DataBean nodeBean : list) {

                        MOrganizationNode organizationNode = new MOrganizationNode(nodeBean.getName());
                        organizationNode.setCourtGrade(nodeBean.getGrade());
                        organizationNode.setAbbreviate(nodeBean.getType() + "");
                        organizationNode.setCourtId(nodeBean.getCode());
                        organizationNode.setCount(nodeBean.getTotal() + "");
                        organizationNode.setOnlineCount(nodeBean.getOnlineCount() + "");

                        MTreeNode mLeafTree = new MTreeNode(organizationNode);
                        if (node == null) {
                            this.list.add(mLeafTree);
                        } else {
                            node.addChild(mLeafTree);
                        }
                    }

                    if (node == null) {
                        adapter.notifyData(this.list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(this.list);
                    }
            }

        } else if (gradeType == 2) {
            switch (grade) {
                case "0":
                    court_grade = 0;
                    break;

                case "1":
                    court_grade = 1;
                    break;

                case "2":
                    court_grade = 2;
                    break;

                case "3":
                    court_grade = 3;
                    break;
            }
            switch (court_grade) {
                case 0:
                    for (MContactsBean.DataBean nodeBean : list) {

                        MBranchNode branchNode = new MBranchNode(nodeBean.getName());
                        branchNode.setCourtGrade(nodeBean.getGrade());
                        branchNode.setAbbreviate(nodeBean.getType() + "");
                        branchNode.setCourtId(nodeBean.getCode());
                        branchNode.setCount(nodeBean.getTotal() + "");
                        branchNode.setOnlineCount(nodeBean.getOnlineCount() + "");

                        MTreeNode mLeafTree = new MTreeNode(branchNode);
                        if (node == null) {
                            this.list.add(mLeafTree);
                        } else {
                            node.addChild(mLeafTree);
                        }
                    }

                    if (node == null) {
                        adapter.notifyData(this.list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(this.list);
                    }
                    break;
                case 1:
                    for (MContactsBean.DataBean nodeBean : list) {

                        MLeafNode leafNode = new MLeafNode(nodeBean.getName());
                        leafNode.setCourtGrade(nodeBean.getGrade());
                        leafNode.setAbbreviate(nodeBean.getType() + "");
                        leafNode.setCourtId(nodeBean.getCode());
                        leafNode.setCount(nodeBean.getTotal() + "");
                        leafNode.setOnlineCount(nodeBean.getOnlineCount() + "");

                        MTreeNode mLeafTree = new MTreeNode(leafNode);


                        if (node == null) {
                            this.list.add(mLeafTree);
                        } else {
                            node.addChild(mLeafTree);
                        }
                    }

                    if (node == null) {
                        adapter.notifyData(this.list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(this.list);
                    }
                    break;
                // Grades 2 and 3 both produce organisation nodes for this type.
                case 2:
                case 3:
                    for (MContactsBean.DataBean nodeBean : list) {

                        MOrganizationNode organizationNode = new MOrganizationNode(nodeBean.getName());
                        organizationNode.setCourtGrade(nodeBean.getGrade());
                        organizationNode.setAbbreviate(nodeBean.getType() + "");
                        organizationNode.setCourtId(nodeBean.getCode());
                        organizationNode.setCount(nodeBean.getTotal() + "");
                        organizationNode.setOnlineCount(nodeBean.getOnlineCount() + "");

                        MTreeNode mLeafTree = new MTreeNode(organizationNode);

                        if (node == null) {
                            this.list.add(mLeafTree);
                        } else {
                            node.addChild(mLeafTree);
                        }
                    }

                    if (node == null) {
                        adapter.notifyData(this.list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(this.list);
                    }
            }


        } else if (gradeType == 3) {
            for (MContactsBean.DataBean nodeBean : list) {
                FNameNode fNode = new FNameNode(nodeBean.getName());
                fNode.setCourtGrade(nodeBean.getGrade());
                fNode.setAbbreviate(nodeBean.getType() + "");
                fNode.setCourtId(nodeBean.getCode());
                fNode.setOnline(nodeBean.isOnline());
                fNode.setId(nodeBean.getCode());

                // When SELECT_PEOPLE_TYPE is "0", nodes are marked as other people and take the
                // server's common-user flag, which the tree click handler checks.
                if ("0".equalsIgnoreCase(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    fNode.setOther(true);//说明搜索的是其他人员
                    fNode.setCommonUser(nodeBean.isCommonUser());
                }

                //针对custom ui中可以选择的人员（我的人员），将已经添加的添加是否已经选中
                String fNodeId = nodeBean.getCode();
                if (mMemberSelectList.size() > 0) {
                    if (Constants.TYPE != 1) {
                        fNodeId = "test_" + fNodeId;
                    }
                    String targetId = fNodeId.replace("-", "_");
                    for (String id : mMemberSelectList) {
                        if (targetId.equals(id)) {
                            // Both flags are set so the click handler refuses the node whether or
                            // not it is marked as other.
                            fNode.setCommonUser(true);
                            fNode.setOtherHaveselect(true);//标记是我的人员已经选中
                            break;
                        }
                    }
                }
                MTreeNode mTreeNode = new MTreeNode(fNode);

                if (node == null) {
                    this.list.add(mTreeNode);
                } else {
                    node.addChild(mTreeNode);
                }
            }

            // A top-level load only redraws; a child load also toggles the tapped node first, as
            // in the other branches.
            if (node == null) {
                adapter.notifyData(this.list);
            } else {
                adapter.lastToggleClickToggle();
                adapter.notifyData(this.list);
            }
        }
    }

    /**
     * Uses the first row as the new header, showing its name, online and total counts, and keeping
     * its code and type. It then requests that code's children with a null node so they fill the
     * root list. A null list shows a toast, while an empty list changes nothing.
     */
    @Override
    public void setFirstList(List<MContactsBean.DataBean> list) {
        if (list == null) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        if (list != null & list.size() > 0) {
            this.courtName = list.get(0).getName();
            tvParentName.setText(this.courtName);
            // Example: onlineCount 5 and total 20 show the label followed by "5/20".
            tvOnline.setText("在线" + list.get(0).getOnlineCount() + "/" + list.get(0).getTotal());
            this.courtcode = list.get(0).getCode();
            this.type = list.get(0).getType();

            ivParentNode.setRotation(0);
            isExpande = true;
            // The request uses the type just read from the reply, not the one chosen in
            // onCreateView.
            mvpPresenter.getList(this.courtcode, this.type + "", null);
        }
    }

    /**
     * Hides the tree scroll view and records the last page. A non-empty page has each row marked
     * and flagged against mMemberSelectList, then appended to data. Page 1 calls
     * disableLoadMoreIfNotFullPage so a short first page shows no footer; later pages call
     * loadMoreComplete so the adapter can ask again. An empty page ends load-more and shows the
     * empty hint.
     */
    @Override
    public void setSearch(MSearchExpertBean.DataBean bean) {
        sl.setVisibility(View.GONE);
        searchLastPage = bean.getLast();
        if (bean.getList() != null && bean.getList().size() > 0) {
            //去判断是否是我的人员
            if (searchIndext == 1) {
                for (MSearchExpertBean.DataBean.ListBean listBean : bean.getList()) {
                    if ("0".equalsIgnoreCase(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                        listBean.setOther(true);//说明搜索的是其他人员
                    }
                    //针对custom ui中可以选择的人员（我的人员），将已经添加的添加是否已经选中
                    String fNodeId = listBean.getId();
                    if (mMemberSelectList.size() > 0) {
                        if (Constants.TYPE != 1) {
                            fNodeId = "test_" + fNodeId;
                        }
                        String targetId = fNodeId.replace("-", "_");
                        for (String id : mMemberSelectList) {
                            PLog.d("manny", " targetId= " + targetId + "==" + id);
                            if (targetId.equals(id)) {
                                listBean.setCommonUser(true);
                                listBean.setOtherHaveselect(true);//标记是我的人员已经选中
                                break;
                            }
                        }
                    }
                }
                data.addAll(bean.getList());
                expertListAdapter.notifyDataSetChanged();
                // If the first page doesn't fill the screen, paging is switched off so no footer
                // appears.
                expertListAdapter.disableLoadMoreIfNotFullPage(rvSearch);
                emptyView.setVisibility(View.GONE);
            } else {
                for (MSearchExpertBean.DataBean.ListBean listBean : bean.getList()) {
                    if ("0".equalsIgnoreCase(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                        listBean.setOther(true);//说明搜索的是其他人员
                    }
                    //针对custom ui中可以选择的人员（我的人员），将已经添加的添加是否已经选中
                    String fNodeId = listBean.getId();
                    if (mMemberSelectList.size() > 0) {
                        if (Constants.TYPE != 1) {
                            fNodeId = "test_" + fNodeId;
                        }
                        String targetId = fNodeId.replace("-", "_");
                        for (String id : mMemberSelectList) {
                            PLog.d("manny", " targetId= " + targetId + "==" + id);
                            if (targetId.equals(id)) {
                                listBean.setCommonUser(true);
                                listBean.setOtherHaveselect(true);//标记是我的人员已经选中
                                break;
                            }
                        }
                    }
                }

                data.addAll(bean.getList());
                expertListAdapter.notifyDataSetChanged();
                // Lets the adapter fire onLoadMoreRequested again on the next scroll to the end.
                expertListAdapter.loadMoreComplete();
            }
        } else {
            expertListAdapter.notifyDataSetChanged();
            // Passing true hides the footer rather than showing the end tip.
            expertListAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds mMemberSelectList from server ids with the same normalization used for rows, so the
     * equals checks in setList and setSearch line up. It then also adds userId, in both the
     * prefixed and plain forms when Constants.TYPE is not 1.
     */
    @Override
    public void setMyCommonUserList(List<String> mWenchatSelectStaffList) {
        mMemberSelectList.clear();
        for (String id : mWenchatSelectStaffList) {
            if (Constants.TYPE != 1) {
                // Example: id "a-b" with TYPE 2 becomes "test_a-b" and then "test_a_b".
                id = "test_" + id;
            }
            String targetId = id.replace("-", "_");
            mMemberSelectList.add(targetId);
        }
        if (Constants.TYPE != 1) {
            mMemberSelectList.add("test_" + userId);
        }
        mMemberSelectList.add(userId);
    }

    /**
     * Collapses or expands the tree under the header; the arrow and isExpande change together.
     */
    @OnClick(R.id.llParent)
    public void onViewClicked() {
        if (isExpande) {
            isExpande = false;
            ivParentNode.setRotation(270);
            rvAddExpert.setVisibility(View.GONE);
        } else {
            ivParentNode.setRotation(0);
            isExpande = true;
            rvAddExpert.setVisibility(View.VISIBLE);
            // Expanding with an empty root list requests the top level with "0" and "0" and a null
            // node, so setList fills the root list.
            if (list.size() == 0) {
                mvpPresenter.getList("0", "0", null);
            }
        }
    }

    /**
     * The MvpFragment base stores this presenter as mvpPresenter, and this fragment is passed to
     * it as its view.
     */
    @Override
    protected AddTopContactsPresent createPresenter() {
        return new AddTopContactsPresent(this);
    }

    /**
     * Example: searchIndext 2 and searchLastPage 3 request page 3; the next call has 3 >= 3 and
     * ends paging with the footer's end tip shown, since false keeps the footer visible.
     */
    @Override
    public void onLoadMoreRequested() {
        if (searchIndext >= searchLastPage) {
            expertListAdapter.loadMoreEnd(false);
        } else {
            searchIndext = searchIndext + 1;
            mvpPresenter.getSearch("Y", searchText, searchIndext, 20);
        }
    }

    /**
     * Converts each checked search row into an FNameNode that holds its name and court code,
     * appends it to listSelect and returns listSelect itself, so the caller gets tree picks
     * followed by search picks.
     */
    public List<FNameNode> getSelsetUers() {
        if (searchSelet != null) {
            for (MSearchExpertBean.DataBean.ListBean listBean : searchSelet) {
                FNameNode nodeBean = new FNameNode(listBean.getName());
                nodeBean.setCourtId(listBean.getCourtCode());
                listSelect.add(nodeBean);
            }
        }
        return listSelect;
    }
}
