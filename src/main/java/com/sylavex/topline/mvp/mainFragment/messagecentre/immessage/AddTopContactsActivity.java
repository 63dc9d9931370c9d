/*
 * Lets the user pick people from a lazily loaded organisation tree or from a paged name search,
 * then hands the picks on according to a global selection mode. The presenter fetches data, and
 * the view callbacks setFirstList, setList, setSearch and setMyCommonUserList fill the tree nodes
 * and search rows. Tree picks collect in listSelect and search picks in searchSelet, and both are
 * merged on commit. The normalized id list mMemberSelectList marks people who cannot be picked:
 * anyone already chosen elsewhere plus the current user. The mode in
 * ContextApplicationLike.SELECT_PEOPLE_TYPE decides whether picks go into a global list, a static
 * list, an activity result or a server request.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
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
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.adapter.MAddContactsExpertListAdapter;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.FNameNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MBranchNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MContactsBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MDepartmentNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MLeafNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MOrganizationNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MRootNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MSearchExpertBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.SelectCreateGroupTypeActivity;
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
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.MessageSendNoticeActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view, and as the load-more listener that drives search paging.
 */
public class AddTopContactsActivity extends MvpActivity<AddTopContactsPresent> implements AddTopContactView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Request code used when the notice-sending screen is started from mode "3".
     */
    public static final int request_code = 16;
    @BindView(R.id.rv_add_expert)
    RecyclerView rvAddExpert;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.commit_selset_contacts)
    TextView commitSelsetContacts;
    @BindView(R.id.llParent)
    RelativeLayout llParent;
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.ll_bottom_contacts)
    LinearLayout llBottomContacts;
    @BindView(R.id.sl)
    ScrollView sl;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.searchView)
    SearchView searchView;
    /**
     * 1-based page number of the search currently shown; it is reset to 1 by each new search and
     * by clearing the search text.
     */
    int searchIndext = 1;
    /**
     * Last page number reported by the server; onLoadMoreRequested stops paging once searchIndext
     * reaches it.
     */
    int searchLastPage = 1;

    private Context mContext;
    /**
     * Whether the tree under the header row is expanded; it is paired with the header arrow
     * rotation (0 when open, 270 when closed).
     */
    private boolean isExpande;
    private Unbinder bind;
    private MTreeViewAdapter adapter;
    /**
     * Code and name of the first top-level entry returned by setFirstList, which is also the entry
     * shown in the header row.
     */
    private String courtcode;
    private String courtName;
    /**
     * Type of the header entry as returned by the server; it is sent as a string together with
     * courtcode when the first child level is requested.
     */
    private int type;
    private MAddContactsExpertListAdapter expertListAdapter;
    /**
     * Rows backing expertListAdapter; the adapter holds this same list, so it is cleared and
     * appended in place rather than replaced.
     */
    private List<MSearchExpertBean.DataBean.ListBean> data;

    /**
     * Search rows the user has checked; entries are added and removed together with each row's
     * checked flag.
     */
    List<MSearchExpertBean.DataBean.ListBean> searchSelet = new ArrayList<>();
    /**
     * Top-level tree nodes; deeper levels hang off these through addChild, and the whole list is
     * passed to adapter.notifyData on every redraw.
     */
    private List<MTreeNode> list = new ArrayList<>();
    /**
     * Person nodes picked in the tree; search picks are merged in on commit.
     */
    private List<FNameNode> listSelect = new ArrayList<>();
    /**
     * Static, so it outlives this activity; onCreate clears it so picks from an earlier visit do
     * not carry over into mode "2" results.
     */
    public static ArrayList<String> selectedUserAddGroup = new ArrayList<>();
    /**
     * Normalized ids of people who are shown as already selected and locked: ids passed in by the
     * caller, or the server's common-user list, plus the current user.
     */
    private List<String> mMemberSelectList = new ArrayList<>();
    /**
     * Query of the current search, kept so load-more requests repeat the same text.
     */
    private String searchText = "";
    /**
     * Current user's id with '-' replaced by '_'; onCreate sets it before any id comparison.
     */
    private String userId = "";
    /**
     * True when the caller passed "addNoticeUser"; mode "3" then returns its picks as a result
     * instead of starting a new screen.
     */
    private boolean isOpenMessageSendNoticeActivity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens over the search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.add_top_contacts_layout);
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        // Starts both selection lists empty; the static selectedUserAddGroup in particular would
        // otherwise still hold picks from a previous visit.
        listSelect.clear();
        selectedUserAddGroup.clear();
        mContext = this;

        isExpande = true;
        ivParentNode.setRotation(0F);
        Intent intent = getIntent();
        // A caller can pass ids to lock under "mMemberSelect" or "addNoticeUser"; if both are
        // present the second replaces the first, and only the second turns on the result-returning
        // notice path.
        if (intent.hasExtra("mMemberSelect")) {
            mMemberSelectList.clear();
            this.mMemberSelectList = intent.getStringArrayListExtra("mMemberSelect");
        }

        if (intent.hasExtra("addNoticeUser")) {
            isOpenMessageSendNoticeActivity = true;
            mMemberSelectList.clear();
            this.mMemberSelectList = intent.getStringArrayListExtra("addNoticeUser");
        }

        // Login type "1" or "2" takes the current user from the execution user info; any other
        // value, including the empty default, takes it from the news login bean.
        String dlType = SpUtils.getString("dlType", "");
        if ("1".equalsIgnoreCase(dlType) || "2".equalsIgnoreCase(dlType)) {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {
            userId = ContextApplicationLike.getNewsLoginBean(this).getData().getId();
        }

        // Ids are compared in a form with '-' turned into '_'; when Constants.TYPE is not 1 a
        // "test_" prefix is added as well, so own id "ab-1" adds both "test_ab_1" and "ab_1" here.
        userId = userId.replace("-", "_");
        if (Constants.TYPE != 1) {
            mMemberSelectList.add("test_" + userId);
        }
        mMemberSelectList.add(userId);

        // Both adapters must exist before the first request, because its callback writes into list
        // and the tree adapter.
        initRecycleView();

        initSearchAdapter();

        // Asks for the top level of the tree; the answer comes back through setFirstList.
        mvpPresenter.getFirstList();

    }

    /**
     * Builds the paged search list and wires the search box: starting a search, clearing it, and
     * checking rows.
     */
    private void initSearchAdapter() {
        data = new ArrayList<>();
        expertListAdapter = new MAddContactsExpertListAdapter(R.layout.m_item_expert_search_top, data);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(expertListAdapter);


        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        loadMoreView.setEndTips("我是有底线的");
        expertListAdapter.setLoadMoreView(loadMoreView);
        expertListAdapter.setEnableLoadMore(true);
        // Scrolling to the end of rvSearch calls onLoadMoreRequested on this activity.
        expertListAdapter.setOnLoadMoreListener(AddTopContactsActivity.this, rvSearch);

        searchView.setEditHintText("请输入人员姓名");
        // A click on the search view starts a new search from page 1, dropping old rows and
        // checked picks so stale selections cannot be committed.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchText = searchView.getEditText();
                if (TextUtils.isEmpty(searchText)) {
                    CustomToast.showToastMultipleClicks("请输入搜索内容");
                    return;
                }
                searchIndext = 1;
                searchLastPage = 1;
                data.clear();
                searchSelet.clear();
                expertListAdapter.notifyDataSetChanged();
                // The first argument is sent empty; page size is fixed at 20 here and in
                // onLoadMoreRequested.
                mvpPresenter.getSearch("", searchText, searchIndext, 20);
            }
        });

        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //当edit的文本长度为0的时候
                if (TextUtils.isEmpty(editable.toString())) {
                    // Clearing the text ends the search: rows and search picks are dropped, the
                    // empty message is hidden and the tree scroll view is shown again; setSearch
                    // is what hides the tree.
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
        // Toggles a search row's checked flag and keeps searchSelet in step with it.
        expertListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // In mode "0" rows have the other flag and are locked when they are already common
                // users; in other modes rows are locked when already selected. Rows matched
                // against mMemberSelectList carry both flags, so they are locked either way.
                if (data.get(position).isOther()) {
                    if (data.get(position).isCommonUser()) {
                        return;
                    }
                } else {
                    if (data.get(position).isOtherHaveselect()) {
                        return;
                    }
                }
                if (data.get(position).isChecked()) {
                    data.get(position).setChecked(false);
                    //及时更新集合数据
                    if (searchSelet.contains(data.get(position))) {
                        searchSelet.remove(data.get(position));
                    }
                } else {
                    data.get(position).setChecked(true);
                    searchSelet.add(data.get(position));
                }

                expertListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The tree adapter receives one binder per node class, so each level of the tree gets its own
     * layout.
     */
    private void initRecycleView() {
        adapter = new MTreeViewAdapter(list, Arrays.asList(new MRootViewBinder(),
                new MBranchViewBinder(),
                new MLeafViewBinder(),
                new MOrganizationViewBinder(),
                new MDepartmentViewBinder(),
                new FNameViewBinder())
        ) {
            @Override
            public void toggleClick(MTreeViewBinder.ViewHolder holder, View view, boolean isOpen, MTreeNode treeNode) {
                // isOpen true means the node is opening: addNewNode either fetches its children or
                // reuses ones already attached. Closing only toggles and redraws.
                boolean isNeedRequestFromServer = isOpen;

                if (isNeedRequestFromServer) {
                    PLog.d("jdoe", " toggleClick isOpen ");
                    addNewNode(treeNode, 1);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }

            @Override
            public void toggled(MTreeViewBinder.ViewHolder holder, View view, boolean isOpen, MTreeNode treeNode) {
                // Arrow at 0 degrees when open and 270 when closed, matching the header arrow in
                // onViewClicked.
                holder.findViewById(R.id.ivNode).setRotation(isOpen ? 0f : 270f);
            }

            @Override
            public void itemClick(MTreeViewBinder.ViewHolder holder, View view, boolean isOpen, MTreeNode treeNode) {
                // A person node is selected or deselected on click; any other node opens or closes
                // just as toggleClick does.
                MLayoutItem item = treeNode.getValue();
                if (item instanceof FNameNode) {
                    FNameNode node = (FNameNode) item;
                    // Same lock rules as the search rows: a mode "0" node is locked if it is a
                    // common user, otherwise it is locked if it was already selected elsewhere.
                    if (node.isOther()) {
                        if (node.isCommonUser()) {
                            return;
                        }
                    } else {
                        if (node.isOtherHaveselect()) {
                            return;
                        }
                    }

                    // The check icon is updated directly on the holder without a redraw; the
                    // node's selected flag and listSelect are changed in the same branch so they
                    // stay in agreement.
                    if (node.isSelected()) {
                        node.setSelected(false);
                        ((ImageView) holder.findViewById(R.id.iv_contacts_isSelected)).setImageResource(R.drawable.contacts_no_selected);
                        //及时更新集合数据
                        if (listSelect.contains(node)) {
                            listSelect.remove(node);
                        }
                    } else {
                        node.setSelected(true);
                        ((ImageView) holder.findViewById(R.id.iv_contacts_isSelected)).setImageResource(R.drawable.contacts_selected);
                        listSelect.add(node);
                    }
                } else {
                    if (isOpen) {
                        addNewNode(treeNode, 1);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                }
            }

            @Override
            public void checked(MTreeViewBinder.ViewHolder holder, View view, boolean isChecked, MTreeNode treeNode) {
            }
        };

        rvAddExpert.setLayoutManager(new LinearLayoutManager(mContext));
        rvAddExpert.setAdapter(adapter);
    }

    /**
     * 增加子结点的具体数据
     */
    private void addNewNode(MTreeNode node, int i) {
        // Takes the server code and type from whichever node class the clicked node holds, then
        // checks whether the node already has children of a deeper class. If it has none, getList
        // fetches them and the callback setList attaches them under node; otherwise the adapter
        // only toggles. For example, an MLeafNode that already has an FNameNode child counts as
        // loaded, so it opens without a request.
        MTreeNode treeNode = node;
        MLayoutItem item = treeNode.getValue();
        List<MTreeNode> childNodes = treeNode.getChildNodes();
        String code = "";
        String type = "";
        boolean hasData = false;

        if (item instanceof MRootNode) {
            MRootNode rootNode = (MRootNode) item;
            code = rootNode.getCourtId();
            type = rootNode.getAbbreviate();
            for (MTreeNode m : childNodes) {
                if (m.getValue() instanceof MBranchNode || m.getValue() instanceof MOrganizationNode) {
                    hasData = true;
                    PLog.d("jdoe", " item instanceof MRootNode ");
                    break;
                }
            }
            PLog.d("jdoe", " item instanceof MRootNode ");
        } else if (item instanceof MBranchNode) {
            MBranchNode MSecondNode = (MBranchNode) item;
            code = MSecondNode.getCourtId();
            type = MSecondNode.getAbbreviate();
            for (MTreeNode m : childNodes) {
                if (m.getValue() instanceof MLeafNode || m.getValue() instanceof MOrganizationNode || m.getValue() instanceof FNameNode) {
                    hasData = true;
                    break;
                }
            }
        } else if (item instanceof MLeafNode) {
            MLeafNode ThirdNode = (MLeafNode) item;
            code = ThirdNode.getCourtId();
            type = ThirdNode.getAbbreviate();
            for (MTreeNode m : childNodes) {
                if (m.getValue() instanceof MOrganizationNode || m.getValue() instanceof FNameNode) {
                    hasData = true;
                    break;
                }
            }
        } else if (item instanceof MOrganizationNode) {
            MOrganizationNode ForthNode = (MOrganizationNode) item;
            code = ForthNode.getCourtId();
            type = ForthNode.getAbbreviate();
            for (MTreeNode m : childNodes) {
                if (m.getValue() instanceof MDepartmentNode || m.getValue() instanceof FNameNode) {
                    hasData = true;
                    break;
                }
            }

        } else if (item instanceof MDepartmentNode) {
            MDepartmentNode FifthNode = (MDepartmentNode) item;
            code = FifthNode.getCourtId();
            type = FifthNode.getAbbreviate();
            for (MTreeNode m : childNodes) {
                if (m.getValue() instanceof FNameNode) {
                    hasData = true;
                    break;
                }
            }

        }

        // Already-loaded children are not requested again, so a node whose children were fetched
        // once keeps them across close and reopen.
        if (!hasData) {
            mvpPresenter.getList(code, type, node);
        } else {
            adapter.lastToggleClickToggle();
        }


    }

    /**
     * Converts one level of server entries into tree nodes. The first entry's type and grade
     * decide the node class for the whole batch, so the server is expected to return a single kind
     * per level. A null treeNode appends to the top-level list; otherwise the new nodes become
     * children of treeNode and the adapter toggles it open.
     */
    @Override
    public void setList(List<MContactsBean.DataBean> data, MTreeNode treeNode) {
        if (data == null || data.size() == 0) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }

        // Grade stays -1 when the grade string is not "0" to "3", and the default branch then adds
        // nothing.
        int grade = -1;
        int type = data.get(0).getType();
        String strGrade = data.get(0).getGrade();
        //这里要先判断这个data 的type 是几 才知道grade 对应的数值表示什么
        if (type == 1) {
            //根据grade要填充不同的对象
            switch (strGrade) {
                case "0":
                    grade = 0;
                    break;
                case "1":
                    grade = 1;
                    break;
                case "2":
                    grade = 2;
                    break;
                case "3":
                    grade = 3;
                    break;
            }
            // Type 1 maps grade 0, 1, 2, 3 to MRootNode, MBranchNode, MLeafNode and
            // MOrganizationNode respectively.
            switch (grade) {
                case 0:
                    for (MContactsBean.DataBean first : data) {
                        MRootNode node = new MRootNode(first.getName());
                        node.setCourtGrade(first.getGrade());
                        node.setCourtId(first.getCode());
                        node.setAbbreviate(first.getType() + "");
                        node.setCount(first.getTotal() + "");
                        node.setOnlineCount(first.getOnlineCount() + "");
                        MTreeNode mTreeNode = new MTreeNode<>(node);
                        // Top-level loads from setFirstList and the header pass null and append to
                        // list; loads from addNewNode pass the opened node.
                        if (treeNode == null) {
                            list.add(mTreeNode);
                        } else {
                            treeNode.addChild(mTreeNode);
                        }
                    }
                    // A child load also calls lastToggleClickToggle so the node that asked for
                    // children opens; a top-level load only redraws.
                    if (treeNode == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }

                    break;
                case 1:
                    for (MContactsBean.DataBean doorParent : data) {
                        MBranchNode node = new MBranchNode(doorParent.getName());
                        node.setCourtGrade(doorParent.getGrade());
                        node.setAbbreviate("" + doorParent.getType());
                        node.setCourtId(doorParent.getCode());
                        node.setCount(doorParent.getTotal() + "");
                        node.setOnlineCount(doorParent.getOnlineCount() + "");
                        MTreeNode mTreeNode = new MTreeNode<>(node);
                        if (treeNode == null) {
                            list.add(mTreeNode);
                        } else {
                            treeNode.addChild(mTreeNode);
                        }
                    }
                    if (treeNode == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case 2:
                    for (MContactsBean.DataBean callTarget : data) {
                        MLeafNode filed = new MLeafNode(callTarget.getName());
                        filed.setCourtGrade(callTarget.getGrade());
                        filed.setAbbreviate(callTarget.getType() + "");
                        filed.setCourtId(callTarget.getCode());
                        filed.setCount(callTarget.getTotal() + "");
                        filed.setOnlineCount(callTarget.getOnlineCount() + "");
                        MTreeNode mTreeNode = new MTreeNode<>(filed);
                        if (treeNode == null) {
                            list.add(mTreeNode);
                        } else {
                            treeNode.addChild(mTreeNode);
                        }
                    }
                    if (treeNode == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case 3:
                    for (MContactsBean.DataBean groupDetail : data) {
                        MOrganizationNode fifthNode = new MOrganizationNode(groupDetail.getName());
                        fifthNode.setCourtGrade(groupDetail.getGrade());
                        fifthNode.setAbbreviate(groupDetail.getType() + "");
                        fifthNode.setCourtId(groupDetail.getCode());
                        fifthNode.setCount(groupDetail.getTotal() + "");
                        fifthNode.setOnlineCount(groupDetail.getOnlineCount() + "");
                        MTreeNode mTreeNode = new MTreeNode<>(fifthNode);
                        if (treeNode == null) {
                            list.add(mTreeNode);
                        } else {
                            treeNode.addChild(mTreeNode);
                        }
                    }
                    if (treeNode == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                default:
                    break;
            }
        } else if (type == 2) {
            //根据grade要填充不同的对象
            switch (strGrade) {
                case "0":
                    grade = 0;
                    break;
                case "1":
                    grade = 1;
                    break;
                case "2":
                    grade = 2;
                    break;
                case "3":
                    grade = 3;
                    break;
            }
            switch (grade) {
                case 0:
                    for (MContactsBean.DataBean doorParent : data) {
                        MBranchNode node = new MBranchNode(doorParent.getName());
                        node.setCourtGrade(doorParent.getGrade());
                        node.setAbbreviate(doorParent.getType() + "");
                        node.setCourtId(doorParent.getCode());
                        node.setCount(doorParent.getTotal() + "");
                        node.setOnlineCount(doorParent.getOnlineCount() + "");
                        MTreeNode mTreeNode = new MTreeNode<>(node);
                        if (treeNode == null) {
                            list.add(mTreeNode);
                        } else {
                            treeNode.addChild(mTreeNode);
                        }
                    }
                    if (treeNode == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }

                    break;
                case 1:
                    for (MContactsBean.DataBean callTarget : data) {
                        MLeafNode filed = new MLeafNode(callTarget.getName());
                        filed.setCourtGrade(callTarget.getGrade());
                        filed.setAbbreviate(callTarget.getType() + "");
                        filed.setCourtId(callTarget.getCode());
                        filed.setCount(callTarget.getTotal() + "");
                        filed.setOnlineCount(callTarget.getOnlineCount() + "");
                        MTreeNode mTreeNode = new MTreeNode<>(filed);
                        if (treeNode == null) {
                            list.add(mTreeNode);
                        } else {
                            treeNode.addChild(mTreeNode);
                        }
                    }
                    if (treeNode == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case 2:
                case 3:
                    for (MContactsBean.DataBean groupDetail : data) {
                        MOrganizationNode fifthNode = new MOrganizationNode(groupDetail.getName());
                        fifthNode.setCourtGrade(groupDetail.getGrade());
                        fifthNode.setAbbreviate(groupDetail.getType() + "");
                        fifthNode.setCourtId(groupDetail.getCode());
                        fifthNode.setCount(groupDetail.getTotal() + "");
                        fifthNode.setOnlineCount(groupDetail.getOnlineCount() + "");
                        MTreeNode mTreeNode = new MTreeNode<>(fifthNode);
                        if (treeNode == null) {
                            list.add(mTreeNode);
                        } else {
                            treeNode.addChild(mTreeNode);
                        }
                    }
                    if (treeNode == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                default:
                    break;
            }

        } else if (type == 3) {
            // Type 3 entries are people, and grade is ignored; their code serves as both courtId
            // and id.
            for (MContactsBean.DataBean member : data) {
                FNameNode fourthNode = new FNameNode(member.getName());
                fourthNode.setCourtGrade(member.getGrade());
                fourthNode.setAbbreviate(member.getType() + "");
                fourthNode.setCourtId(member.getCode());
                fourthNode.setOnline(member.isOnline());
                fourthNode.setId(member.getCode());
                // In mode "0" the node takes the server's common-user flag, which itemClick uses
                // to lock it.
                if ("0".equalsIgnoreCase(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    fourthNode.setOther(true);
                    fourthNode.setCommonUser(member.isCommonUser());
                }
                String id = member.getCode();
                // The code is normalized the same way as mMemberSelectList: with TYPE 2, code
                // "u-7" becomes "test_u_7". A match marks the person as a common user and already
                // selected, so it cannot be picked.
                if (mMemberSelectList.size() > 0) {
                    if (Constants.TYPE != 1) {
                        id = "test_" + id;
                    }
                    String targetId = id.replace("-", "_");

                    for (String bean : mMemberSelectList) {
                        if (targetId.equals(bean)) {
                            fourthNode.setCommonUser(true);
                            fourthNode.setOtherHaveselect(true);
                            break;
                        }
                    }
                }


                MTreeNode mTreeNode = new MTreeNode<>(fourthNode);
                if (treeNode == null) {
                    list.add(mTreeNode);
                } else {
                    treeNode.addChild(mTreeNode);
                }
            }
            if (treeNode == null) {
                adapter.notifyData(list);
            } else {
                adapter.lastToggleClickToggle();
                adapter.notifyData(list);
            }
        }
    }


    /**
     * Fills the header row from the first top-level entry and requests its children, which then
     * arrive in setList with a null parent.
     */
    @Override
    public void setFirstList(List<MContactsBean.DataBean> data) {
        // A null list shows the no-data message; an empty list shows nothing and makes no request.
        if (data == null) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        boolean hasData = data != null & data.size() > 0;
        if (hasData) {
            courtName = data.get(0).getName();
            tvParentName.setText(courtName);
            // Header text joins online count and total, e.g. 12 online of 40 gives "在线12/40".
            tvOnline.setText("在线" + data.get(0).getOnlineCount() + "/" + data.get(0).getTotal());
            courtcode = data.get(0).getCode();
            type = data.get(0).getType();
            ivParentNode.setRotation(0F);
            isExpande = true;
            mvpPresenter.getList(courtcode, type + "", null);
        }
    }

    /**
     * Receives one page of search results, marks rows that belong to mMemberSelectList, and
     * appends them to the shown rows.
     */
    @Override
    public void setSearch(MSearchExpertBean.DataBean data) {

        // Any search result hides the tree's scroll view; clearing the search text shows it again.
        sl.setVisibility(View.GONE);
        // Stored before the emptiness check, so onLoadMoreRequested uses the latest reported last
        // page.
        searchLastPage = data.getLast();
        if (data.getList() != null && data.getList().size() > 0) {
            // Page 1 also applies the mode "0" other flag and may switch paging off when the list
            // does not fill the screen.
            if (searchIndext == 1) {
                for (MSearchExpertBean.DataBean.ListBean bean : data.getList()) {
                    // In mode "0" every first-page row gets the other flag, so the click handler
                    // locks it by the common-user flag.
                    if ("0".equalsIgnoreCase(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                        bean.setOther(true);
                    }
                    String id = bean.getId();
                    if (mMemberSelectList.size() > 0) {
                        if (Constants.TYPE != 1) {
                            id = "test_" + id;
                        }
                        String targetId = id.replace("-", "_");

                        for (String mbean : mMemberSelectList) {
                            PLog.d("jdoe", " targetId= " + targetId + "==" + mbean);
                            if (targetId.equals(mbean)) {
                                bean.setCommonUser(true);
                                bean.setOtherHaveselect(true);
                                break;
                            }
                        }
                    }

                }
                this.data.addAll(data.getList());
                expertListAdapter.notifyDataSetChanged();
                expertListAdapter.disableLoadMoreIfNotFullPage(rvSearch);
                emptyView.setVisibility(View.GONE);
            } else {
                // Later pages mark matching rows as common users and as already selected.
                for (MSearchExpertBean.DataBean.ListBean bean : data.getList()) {

                    String id = bean.getId();
                    if (mMemberSelectList.size() > 0) {
                        if (Constants.TYPE != 1) {
                            id = "test_" + id;
                        }
                        String targetId = id.replace("-", "_");
                        for (String mbean : mMemberSelectList) {
                            PLog.d("jdoe", " targetId= " + targetId + "==" + mbean);
                            if (targetId.equals(mbean)) {
                                bean.setCommonUser(true);
                                bean.setOtherHaveselect(true);
                                break;
                            }
                        }
                    }

                }
                // A later page appends and then signals the adapter that this load has finished,
                // so further load-more events can fire.
                this.data.addAll(data.getList());
                expertListAdapter.notifyDataSetChanged();
                expertListAdapter.loadMoreComplete();

            }
        } else {
            // An empty page ends paging and shows the empty message; passing true to loadMoreEnd
            // is meant to keep the end-of-list footer from being shown.
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the locked ids with the user's common-user list from the server, normalized like
     * every other id; e.g. with TYPE 2, "x-1" becomes "test_x_1".
     */
    @Override
    public void setMyCommonUserList(List<String> data) {
        mMemberSelectList.clear();
        for (String id : data) {

            if (Constants.TYPE != 1) {
                id = "test_" + id;
            }
            String targetId = id.replace("-", "_");
            mMemberSelectList.add(targetId);
        }
        // The clear above dropped the current user, so both forms of the own id are appended
        // again, keeping the user's own row locked.
        if (Constants.TYPE != 1) {
            mMemberSelectList.add("test_" + userId);
        }
        mMemberSelectList.add(userId);
    }

    /**
     * Header row click collapses or expands the tree.
     */
    @OnClick(R.id.llParent)
    public void onViewClicked() {
        if (isExpande) {
            isExpande = false;
            ivParentNode.setRotation(270F);
            rvAddExpert.setVisibility(View.GONE);

        } else {
            ivParentNode.setRotation(0F);
            isExpande = true;
            rvAddExpert.setVisibility(View.VISIBLE);
            // If the tree is still empty on expand, a top-level request goes out with code "0" and
            // type "0", and the result is appended to list.
            if (list.size() == 0) {
                mvpPresenter.getList(0 + "", 0 + "", null);
            }
        }

    }

    @Override
    protected AddTopContactsPresent createPresenter() {
        return new AddTopContactsPresent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife bindings are released when the activity is destroyed; bind can still be null
        // if onCreate did not get that far.
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * Cancel finishes without a result. Commit merges search picks into listSelect and then passes
     * the picks on according to SELECT_PEOPLE_TYPE.
     */
    @OnClick({R.id.cancel, R.id.commit_selset_contacts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.commit_selset_contacts:
                // Nothing is committed unless at least one tree or search pick exists.
                if (listSelect.size() == 0 && searchSelet.size() == 0) {
                    CustomToast.showToastMultipleClicks("您尚未选择新的人员");
                    return;
                }
                // Each search pick becomes a FNameNode whose courtId is the row's id, so later
                // steps can handle both sources as listSelect.
                if (searchSelet.size() > 0) {
                    if (listSelect.size() == 0) {
                        for (MSearchExpertBean.DataBean.ListBean bean : searchSelet) {
                            FNameNode node = new FNameNode(bean.getName());
                            node.setCourtId(bean.getId());
                            listSelect.add(node);
                        }
                    } else {
                        // When tree picks exist, a search pick is skipped if some tree node's
                        // courtId equals the pick's code, so the same person is not added twice.
                        for (MSearchExpertBean.DataBean.ListBean bean : searchSelet) {
                            boolean add = false;
                            for (FNameNode node : listSelect) {
                                if (node.getCourtId().equals(bean.getCode())) {
                                    add = true;
                                }
                            }
                            if (!add) {
                                FNameNode node = new FNameNode(bean.getName());
                                node.setCourtId(bean.getId());
                                listSelect.add(node);
                            }
                        }
                    }
                }
                for (FNameNode bean : listSelect) {
                    PLog.d("jdoe", " ---" + bean.getCourtId());
                }
                // Mode "1": the global selectedUser is refilled with normalized ids, the current
                // user is removed, and the group-type screen opens with request code 25.
                if ("1".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    if (ContextApplicationLike.selectedUser != null && ContextApplicationLike.selectedUser.size() > 0) {
                        ContextApplicationLike.selectedUser.clear();
                    }

                    // With TYPE 2, courtId "p-3" is stored as "test_p_3"; with TYPE 1 it is stored
                    // as "p_3".
                    for (int i = 0; i < listSelect.size(); i++) {
                        String ids = listSelect.get(i).getCourtId();
                        if (Constants.TYPE != 1) {
                            String id = "test_" + ids;
                            ContextApplicationLike.selectedUser.add(id.replace("-", "_"));

                        } else {
                            ContextApplicationLike.selectedUser.add(ids.replace("-", "_"));
                        }

                    }
                    // This local userId is taken from the current user resolved in onCreate by
                    // dlType, and is then normalized. Removal uses contains, so any entry that
                    // contains the id as a substring is dropped.
                    String userId = this.userId;
                    if (Constants.TYPE != 1) {
                        String id = "test_" + userId;
                        userId = id;

                    }
                    userId = userId.replace("-", "_");
                    for (int j = 0; j < ContextApplicationLike.selectedUser.size(); j++) {
                        if (ContextApplicationLike.selectedUser.get(j).contains(userId)) {
                            ContextApplicationLike.selectedUser.remove(ContextApplicationLike.selectedUser.get(j));
                        }
                    }

                    // The group-type screen's RESULT_OK is passed back through onActivityResult,
                    // which then closes this screen.
                    Intent intent = new Intent(mContext, SelectCreateGroupTypeActivity.class);
                    startActivityForResult(intent, 25);
                    PLog.d("jdoe", " ---" + ContextApplicationLike.selectedUser);
                } else if ("2".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    if (listSelect.size() == 0) {
                        CustomToast.showToastMultipleClicks("请选择要添加的群聊人员");
                        return;
                    }

                    for (int i = 0; i < listSelect.size(); i++) {
                        String ids = listSelect.get(i).getCourtId();
                        if (Constants.TYPE != 1) {
                            String id = "test_" + ids;
                            ids = id;

                        }
                        selectedUserAddGroup.add(ids.replace("-", "_"));
                    }

                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("SelectedUser", selectedUserAddGroup);
                    setResult(23, intent);
                    finish();

                } else if ("3".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    if (ContextApplicationLike.selectedUser != null && ContextApplicationLike.selectedUser.size() > 0) {
                        ContextApplicationLike.selectedUser.clear();
                    }

                    for (int i = 0; i < listSelect.size(); i++) {
                        ContextApplicationLike.selectedUser.add(listSelect.get(i).getCourtId());
                        ContextApplicationLike.selectedUserName.add(listSelect.get(i).getName());
                    }
                    Intent intent = new Intent(mContext, MessageSendNoticeActivity.class);
                    // The picked nodes themselves are put on the intent under "selectedUser".
                    intent.putExtra("selectedUser",((ArrayList) listSelect));
                    // If the caller opened this screen to add notice users, the intent is returned
                    // as the result (-1 is RESULT_OK); otherwise the notice-sending screen is
                    // started.
                    if (isOpenMessageSendNoticeActivity){
                        setResult(-1,intent);
                    }else {
                        startActivityForResult(intent, request_code);
                    }

                    finish();
                } else if ("0".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    if (listSelect.size() == 0) {
                        CustomToast.showToastMultipleClicks("请选择要添加的常用联系人");
                        return;
                    }

                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < listSelect.size(); i++) {
                        String ids = listSelect.get(i).getCourtId();
                        sb.append(ids);
                        if (i != listSelect.size() - 1) {
                            sb.append(",");
                        }
                    }
                    addCommonUser(sb.toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the comma-joined ids under the key "userId" to the add-common-user endpoint. On
     * success it shows the server's message and returns RESULT_OK (-1) to the caller before
     * closing; on failure it stays open and passes the error to handleError.
     */
    public void addCommonUser(String ids) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", ids);
        HttpWorkUtils.getInstance().post(Constants.ADD_COMMON_USER, params, new BeanCallBack<GetBaseBean>() {

            @Override
            public void onSuccess(GetBaseBean data) {
                disDialog();
                CustomToast.showToastMultipleClicks(data.message);
                setResult(-1);
                finish();
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, GetBaseBean.class);
    }

    /**
     * Only the group-type screen's request (25) with RESULT_OK is forwarded: this screen reports
     * RESULT_OK too and finishes, so the caller sees the whole flow complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 25 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Asks for the next search page until the server's last page is reached; e.g. with last page
     * 3, requests go out for pages 2 and 3 and the next call ends paging.
     */
    @Override
    public void onLoadMoreRequested() {
        if (searchIndext >= searchLastPage) {
            expertListAdapter.loadMoreEnd(false);
        } else {
            searchIndext++;
            mvpPresenter.getSearch("", searchText, searchIndext, 20);
        }
    }
}
