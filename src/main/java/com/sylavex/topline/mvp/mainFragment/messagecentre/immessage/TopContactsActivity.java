/*
 * Shows two expandable organisation trees, one of common contacts and one of on-duty staff, plus a
 * paged search for people, and opens a chat or a contact card from them. At start the presenter's
 * getFirstList result arrives in setFirst, which stores the code and type of each tree's top node
 * and requests the common-contacts roots. Each later presenter result is turned into typed tree
 * nodes by setList or setListDuty, either as new roots (parent null) or as children of the node
 * that was tapped. addNewNode decides whether a tap must fetch children or only toggle nodes
 * already loaded. Search results flow through setSearch and onLoadMoreRequested, which share the
 * page counters and the data list.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.events.ReconnectBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.adapter.MTopContactsExpertListAdapter;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MBranchNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MContactsBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MDepartmentNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MLeafNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MNameNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MOrganizationNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MRootNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MSearchExpertBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.ChatActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MLayoutItem;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeViewAdapter;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeViewBinder;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.viewbind.MBranchViewBinder;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.viewbind.MDepartmentViewBinder;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.viewbind.MLeafViewBinder;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.viewbind.MNameViewBinder;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.viewbind.MOrganizationViewBinder;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.viewbind.MRootViewBinder;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives presenter results through the TopContactView callbacks and search paging requests
 * through RequestLoadMoreListener; all tree and search state lives in the fields below, so
 * callbacks and click handlers must run on the same instance.
 */
public class TopContactsActivity
        extends MvpActivity<TopContactsPresent>
        implements TopContactView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    @BindView(R.id.llParent)
    RelativeLayout llParent;
    @BindView(R.id.iv_parent_Node_duty)
    ImageView ivParentNodeDuty;
    @BindView(R.id.llParent_duty)
    RelativeLayout llParentDuty;
    @BindView(R.id.iv_parent_Node_duty_top)
    ImageView ivParentNodeDutyTop;
    @BindView(R.id.llParent_duty_top)
    RelativeLayout llParentDutyTop;
    @BindView(R.id.rv_add_expert)//常用联系人列表
            RecyclerView rvAddExpert;
    @BindView(R.id.rv_duty)// 值班
            RecyclerView rvDuty;
    @BindView(R.id.tv_online)//常用联系人在线
            TextView tvOnline;
    @BindView(R.id.tv_online_duty)//值班
            TextView tvOnlineDuty;
    @BindView(R.id.tv_parent_Name)//常用联系人
            TextView tvParentName;

    @BindView(R.id.tv_parent_Name_duty)//值班
            TextView tvParentNameDuty;
    @BindView(R.id.iv_add_top_contacts)
    ImageView ivAddTopContacts;
    @BindView(R.id.tv_parent_Name_duty_top)
    TextView tvParentNameDutyTop;
    @BindView(R.id.tv_online_duty_top)
    TextView tvOnlineDutyTop;
    @BindView(R.id.tv_add_top_contacts)
    TextView tvAddTopContacts;
    @BindView(R.id.ll_add_contacts)
    LinearLayout llAddContacts;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.sl)
    ScrollView sl;
    @BindView(R.id.empty_view)
    TextView emptyView;

    /**
     * Set in onCreate before the init methods run, because they build their LinearLayoutManagers
     * and click intents from it.
     */
    private Context mContext;
    /**
     * Starts true in onCreate and is flipped only by taps on llParent; true means the
     * common-contacts list is visible and the arrow sits at 0 degrees.
     */
    private boolean isExpande;//展开常用联系人
    private Unbinder bind;
    /**
     * Code and type of the common-contacts top node; they stay "0" until setFirst finds a row
     * whose duty is "0", and are reused every time the root level is refetched.
     */
    private String topCode = "0";
    private String topType = "0";

    /**
     * Root nodes of the common-contacts tree; the adapter is built on this list, setList appends
     * roots to it when its parent argument is null, and collapsing or reloading clears it.
     */
    private List<MTreeNode> list = new ArrayList<>();

    /**
     * Code and type of the on-duty top node, taken from the row whose duty is "1" in setFirst and
     * used when the duty header is expanded.
     */
    private String dutyCode = "0";
    private String dutyType = "0";

    /**
     * Root nodes of the on-duty tree, shared with adapterDuty in the same way that list is shared
     * with adapter.
     */
    private List<MTreeNode> listDuty = new ArrayList<>();
    private MTreeViewAdapter adapter;
    private MTreeViewAdapter adapterDuty;
    /**
     * True while the duty tree is expanded; it starts false, so the first tap on the duty header
     * fetches the duty roots.
     */
    private boolean isExpandeDutyTop;
    private boolean isExpandeDuty;
    private MTopContactsExpertListAdapter expertListAdapter;
    /**
     * Search results backing expertListAdapter; the same list is passed to setNewData, so clearing
     * it here also empties the adapter.
     */
    private List<MSearchExpertBean.DataBean.ListBean> data;
    /**
     * One-based page of the current search; reset to 1 for each new query and incremented before
     * each load-more request.
     */
    int searchIndext = 1;
    /**
     * Last page number reported by the server in setSearch; onLoadMoreRequested stops paging once
     * searchIndext reaches it.
     */
    int searchLastPage = 1;
    /**
     * Query of the current search, kept so that load-more requests repeat the same text; cleared
     * when the box is emptied.
     */
    private String searchText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the search box visible above the keyboard without resizing the layout
        // that holds the trees.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.top_contacts_layout);
        // Keeps the ButterKnife binding so onDestroy can release the bound views.
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        mContext = this;
        // The common-contacts tree starts expanded, matching the 0-degree arrow set on the next
        // line.
        isExpande = true;
        ivParentNode.setRotation(0);


        initRecycleView();//常用联系人
        initSearchAdapter();//搜索相关
        initRecycleViewDuty();//值班
        // Both headers stay hidden until data arrives: setList shows llParent on its first
        // non-empty result, and setSecondDutyList shows llParentDuty.
        llParentDuty.setVisibility(View.GONE);
        llParent.setVisibility(View.GONE);

        //获取值班和常用联系人的顶级节点
        mvpPresenter.getFirstList();
    }

    /**
     * Sets up the search list: results come from the presenter's getSearch, twenty per page, and
     * further pages are requested by the load-more listener as the user scrolls.
     */
    private void initSearchAdapter() {
        data = new ArrayList<>();
        expertListAdapter = new MTopContactsExpertListAdapter(R.layout.m_item_expert_search, data);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(expertListAdapter);
        // The footer shown once loadMoreEnd(false) is called carries this end tip.
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        expertListAdapter.setLoadMoreView(customLoadMoreView);
        expertListAdapter.setEnableLoadMore(true);
        // Binding the listener to rvSearch lets the adapter trigger onLoadMoreRequested when the
        // list is scrolled to its footer.
        expertListAdapter.setOnLoadMoreListener(this,rvSearch );
        searchView.setEditHintText("请输入人员名称");
        // A click on the search view starts a new query; empty input only shows a toast and leaves
        // the current results and paging untouched.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText = searchView.getEditText();
                if (TextUtils.isEmpty(searchText)) {
                    CustomToast.showToastMultipleClicks("请输入搜索内容");
                    return;
                }
                // Paging and old results are reset before the request so the first page of the new
                // query does not append to results of an earlier one.
                searchIndext = 1;
                searchLastPage = 1;
                data.clear();
                expertListAdapter.notifyDataSetChanged();
                mvpPresenter.getSearch(searchText, searchIndext, 20);
            }
        });
        // Only afterTextChanged acts: when the box becomes empty, the search results are dropped
        // and the tree views and add-contacts row return.
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text does nothing here; a search runs only on the click above.
                if (TextUtils.isEmpty(s.toString())) {
                    searchText = "";
                    searchIndext = 1;
                    data.clear();
                    expertListAdapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    sl.setVisibility(View.VISIBLE);
                    llAddContacts.setVisibility(View.VISIBLE);
                }
            }
        });
        // Opens the contact card of the tapped result, passing its user id as targetId and its
        // user name as conv_title.
        expertListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, CallingCardActivity.class);
                intent.putExtra("targetId", data.get(position).getUserId());
                intent.putExtra("conv_title", data.get(position).getUserName());
                intent.putExtra("targetAppKey", "YOUR_JPUSH_APP_KEY");
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化常用联系人
     */
    private void initRecycleView() {
        // Builds the common-contacts tree adapter over list, with one view binder per node class;
        // taps on non-person nodes route to addNewNode with type 2, which makes fetched children
        // go through getList and setList.
        adapter = new MTreeViewAdapter(list, Arrays.asList(
                new MRootViewBinder(),
                new MBranchViewBinder(),
                new MLeafViewBinder(),
                new MOrganizationViewBinder(),
                new MDepartmentViewBinder(),
                new MNameViewBinder())) {

            // Called when a node's toggle is tapped: opening may need a fetch, closing only
            // re-applies the adapter's last toggle and redraws from list.
            @Override
            public void toggleClick(MTreeViewBinder.ViewHolder holder, View view, boolean isOpen, MTreeNode item) {
                //处理二级树
                if (isOpen) {
                    PLog.d("manny", " toggleClick isOpen ");
                    // Type 2 marks the common-contacts tree, so addNewNode fetches through getList
                    // or toggles adapter.
                    addNewNode(item, 2);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }

            @Override
            public void toggled(MTreeViewBinder.ViewHolder holder, View view, boolean isOpen, MTreeNode item) {
                // Arrow at 0 degrees means open and 270 means closed, the same convention the
                // header arrows use.
                holder.findViewById(R.id.ivNode).setRotation(isOpen ? 0 : 270);
            }

            @Override
            public void checked(MTreeViewBinder.ViewHolder holder, View view, boolean isOpen, MTreeNode item) {

            }

            // A person node opens a chat; any other node behaves like a toggle, fetching or
            // collapsing children.
            @Override
            public void itemClick(MTreeViewBinder.ViewHolder holder, View view, boolean isOpen, MTreeNode item) {
                // Without a logged-in messaging user no chat can start, so a sticky reconnect
                // event is posted for whoever subscribes and the tap is dropped.
                if (JMessageClient.getMyInfo() == null) {
                    EventBus.getDefault().postSticky(new ReconnectBean(1003));
                    CustomToast.showToast("正在登陆中，请稍后再试");
                    return;
                }

                MLayoutItem value = item.getValue();
                // Only MNameNode values are people; their courtId is used as the chat target id.
                if (value instanceof MNameNode) {
                    MNameNode mNameNode = (MNameNode) value;
                    String courtId = mNameNode.getCourtId();
                    String name = mNameNode.getName();
                    //非正式环境的用户id带有 test_ 前缀
                    if (Constants.TYPE != 1) {
                        // Outside the environment where Constants.TYPE is 1, a courtId of "a1"
                        // becomes "test_a1"; this tree does not replace dashes, unlike the duty
                        // tree.
                        courtId = "test_" + courtId;
                    }
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("targetId", courtId);
                    intent.putExtra("conv_title", name);
                    intent.putExtra("targetAppKey", "YOUR_JPUSH_APP_KEY");
                    startActivity(intent);
                } else {
                    // isOpen true means the node is being opened, so children are fetched or the
                    // existing ones shown; false collapses it through the adapter.
                    if (isOpen) {

                        addNewNode(item, 2);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }

                }
            }
        };
        rvAddExpert.setLayoutManager(new LinearLayoutManager(mContext));
        rvAddExpert.setAdapter(adapter);
    }

    /**
     * Same as initRecycleView but over listDuty and adapterDuty, and it calls addNewNode with type
     * 1, so children are fetched through getListDuty and land in setListDuty.
     */
    private void initRecycleViewDuty() {
        adapterDuty = new MTreeViewAdapter(listDuty, Arrays.asList(
                new MRootViewBinder(),
                new MBranchViewBinder(),
                new MLeafViewBinder(),
                new MOrganizationViewBinder(),
                new MDepartmentViewBinder(),
                new MNameViewBinder())) {

            @Override
            public void toggleClick(MTreeViewBinder.ViewHolder holder, View view, boolean isOpen, MTreeNode item) {
                //处理二级树
                if (isOpen) {
                    PLog.d("manny", " toggleClick isOpen ");
                    // Type 1 selects the duty path in addNewNode.
                    addNewNode(item, 1);
                } else {
                    adapterDuty.lastToggleClickToggle();
                    adapterDuty.notifyData(listDuty);
                }
            }

            @Override
            public void toggled(MTreeViewBinder.ViewHolder holder, View view, boolean isOpen, MTreeNode item) {
                holder.findViewById(R.id.ivNode).setRotation(isOpen ? 0 : 270);
            }

            @Override
            public void checked(MTreeViewBinder.ViewHolder holder, View view, boolean isOpen, MTreeNode item) {

            }

            // Mirrors the common-contacts itemClick, except that the chat target id also has
            // dashes replaced.
            @Override
            public void itemClick(MTreeViewBinder.ViewHolder holder, View view, boolean isOpen, MTreeNode item) {
                if (JMessageClient.getMyInfo() == null) {
                    EventBus.getDefault().postSticky(new ReconnectBean(1003));
                    CustomToast.showToast("正在登陆中，请稍后再试");
                    return;
                }

                MLayoutItem value = item.getValue();
                if (value instanceof MNameNode) {
                    MNameNode mNameNode = (MNameNode) value;
                    String courtId = mNameNode.getCourtId();
                    String name = mNameNode.getName();
                    //非正式环境的用户id带有 test_ 前缀
                    if (Constants.TYPE != 1) {
                        courtId = "test_" + courtId;
                    }
                    // Applied after the prefix: with Constants.TYPE not 1, courtId "a-b" becomes
                    // "test_a_b"; with TYPE 1 it becomes "a_b".
                    courtId = courtId.replace("-", "_");
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("targetId", courtId);
                    intent.putExtra("conv_title", name);
                    intent.putExtra("targetAppKey", "YOUR_JPUSH_APP_KEY");
                    startActivity(intent);
                } else {


                    if (isOpen) {
                        addNewNode(item, 1);
                    } else {
                        adapterDuty.lastToggleClickToggle();
                        adapterDuty.notifyData(listDuty);
                    }

                }

            }
        };
        rvDuty.setLayoutManager(new LinearLayoutManager(mContext));
        rvDuty.setAdapter(adapterDuty);
    }

    /**
     * Decides whether opening a node needs a network fetch. It reads the node's courtId and
     * abbreviate (which holds the server type as text) and checks whether the node already has
     * children of a kind that can sit below it; if so it only toggles, otherwise it asks the
     * presenter for the children with this node as parent. For a value of any other class, courtId
     * and abbreviate stay empty and isHasChild stays false, so a fetch with empty strings is
     * requested.
     */
    private void addNewNode(MTreeNode item, int type) {
        MLayoutItem value = item.getValue();
        List<MTreeNode> childNodes = item.getChildNodes();
        String courtId = "";
        String abbrevaite = "";
        boolean isHasChild = false;//是否有孩子了
        // Each branch lists the child classes that setList or setListDuty can attach under that
        // node kind; an empty childNodes list leaves isHasChild false.
        if (value instanceof MRootNode) {
            MRootNode mRootNode = (MRootNode) value;
            courtId = mRootNode.getCourtId();
            abbrevaite = mRootNode.getAbbreviate();
            for (MTreeNode tmp : childNodes) {
                if (tmp.getValue() instanceof MBranchNode || tmp.getValue() instanceof MOrganizationNode || tmp.getValue() instanceof MRootNode) {
                    PLog.d("manny", " item instanceof MRootNode ");
                    isHasChild = true;
                    break;
                }
            }
            PLog.d("manny", " item instanceof MRootNode ");
        } else if (value instanceof MBranchNode) {
            MBranchNode mBranchNode = (MBranchNode) value;
            courtId = mBranchNode.getCourtId();
            abbrevaite = mBranchNode.getAbbreviate();
            for (MTreeNode tmp : childNodes) {
                if (tmp.getValue() instanceof MLeafNode || tmp.getValue() instanceof MOrganizationNode || tmp.getValue() instanceof MNameNode || tmp.getValue() instanceof MBranchNode) {
                    isHasChild = true;
                    break;
                }
            }
        } else if (value instanceof MLeafNode) {
            MLeafNode mLeafNode = (MLeafNode) value;
            courtId = mLeafNode.getCourtId();
            abbrevaite = mLeafNode.getAbbreviate();
            for (MTreeNode tmp : childNodes) {
                if (tmp.getValue() instanceof MOrganizationNode || tmp.getValue() instanceof MNameNode || tmp.getValue() instanceof MDepartmentNode || tmp.getValue() instanceof MLeafNode) {
                    isHasChild = true;
                    break;
                }
            }
        } else if (value instanceof MOrganizationNode) {
            MOrganizationNode mLeafNode = (MOrganizationNode) value;
            courtId = mLeafNode.getCourtId();
            abbrevaite = mLeafNode.getAbbreviate();
            for (MTreeNode tmp : childNodes) {
                if (tmp.getValue() instanceof MDepartmentNode || tmp.getValue() instanceof MNameNode || tmp.getValue() instanceof MOrganizationNode) {
                    isHasChild = true;
                    break;
                }
            }
        } else if (value instanceof MDepartmentNode) {
            MDepartmentNode mLeafNode = (MDepartmentNode) value;
            courtId = mLeafNode.getCourtId();
            abbrevaite = mLeafNode.getAbbreviate();
            for (MTreeNode tmp : childNodes) {
                if (tmp.getValue() instanceof MNameNode) {
                    isHasChild = true;
                    break;
                }
            }
        }

        // The tapped node is passed as the parent so the result callback attaches children under
        // it instead of adding new roots; any type other than 2 takes the duty fetch.
        if (!isHasChild) {
            if (type == 2) {
                mvpPresenter.getList(courtId, abbrevaite, item);
            } else {
                mvpPresenter.getListDuty(courtId, abbrevaite, item);
            }
        } else {
            // Children already exist, so the node is toggled without a request; a type that is
            // neither 1 nor 2 does nothing here.
            if (type == 2) {
                adapter.lastToggleClickToggle();
            } else if (type == 1) {
                adapterDuty.lastToggleClickToggle();
            }
        }
    }

    @Override
    protected TopContactsPresent createPresenter() {
        return new TopContactsPresent(this);
    }

    @Override
    public void setList(List<MContactsBean.DataBean> body, MTreeNode item) {
        // The same toast appears for an empty child fetch as for an empty root fetch, and the tree
        // is left unchanged.
        if (body == null || body.size() == 0) {
            CustomToast.showToastMultipleClicks("您还没有常用联系人");
            return;
        }
        // The header is shown only once a non-empty result arrives, so it stays hidden when the
        // user has no common contacts.
        llParent.setVisibility(View.VISIBLE);
        //获取是机构还是人员
        int type = body.get(0).getType();
        // grade is switched on as a String, so a null grade throws a NullPointerException; a grade
        // outside the listed cases adds no nodes and triggers no redraw.
        String grade = body.get(0).getGrade();
        // For types 0 and 1 the grade picks the node class: "0" root, "1" branch, "2" leaf, "3"
        // organization.
        if (type == 1 || type == 0) {
            switch (grade) {
                case "0":
                    for (MContactsBean.DataBean dataBean : body) {
                        MRootNode rootNode = new MRootNode(dataBean.getName());
                        rootNode.setCourtGrade(dataBean.getGrade());
                        rootNode.setCourtId(dataBean.getCode());
                        // abbreviate stores the server type as text, and addNewNode later sends it
                        // back as the second argument of getList; for example type 2 becomes "2".
                        rootNode.setAbbreviate("" + dataBean.getType());
                        rootNode.setCount("" + dataBean.getTotal());
                        rootNode.setOnlineCount("" + dataBean.getOnlineCount());
                        MTreeNode<MRootNode> mRootNodeMTreeNode = new MTreeNode<>(rootNode);
                        // Null item means a root-level load from setFirst, a header expand or a
                        // reload after adding contacts; otherwise this is the reply to addNewNode
                        // for that node.
                        if (item == null) {
                            list.add(mRootNodeMTreeNode);
                        } else {
                            item.addChild(mRootNodeMTreeNode);
                        }
                    }
                    // Roots only need a redraw; for a child load the last toggle is applied after
                    // the children are attached, so the node opens with its new children present.
                    if (item == null) {

                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case "1":
                    for (MContactsBean.DataBean dataBean : body) {
                        MBranchNode branchNode = new MBranchNode(dataBean.getName());
                        branchNode.setCourtGrade(dataBean.getGrade());
                        branchNode.setAbbreviate("" + dataBean.getType());
                        branchNode.setCourtId(dataBean.getCode());
                        branchNode.setCount("" + dataBean.getTotal());
                        branchNode.setOnlineCount("" + dataBean.getOnlineCount());
                        MTreeNode<MBranchNode> mRootNodeMTreeNode = new MTreeNode<>(branchNode);
                        if (item == null) {
                            list.add(mRootNodeMTreeNode);
                        } else {
                            item.addChild(mRootNodeMTreeNode);
                        }
                    }
                    if (item == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case "2":
                    for (MContactsBean.DataBean dataBean : body) {
                        MLeafNode mLeafNode = new MLeafNode(dataBean.getName());
                        mLeafNode.setCourtGrade(dataBean.getGrade());
                        mLeafNode.setAbbreviate("" + dataBean.getType());
                        mLeafNode.setCourtId(dataBean.getCode());
                        mLeafNode.setCount("" + dataBean.getTotal());
                        mLeafNode.setOnlineCount("" + dataBean.getOnlineCount());
                        MTreeNode<MLeafNode> mLeafNodeMTreeNode = new MTreeNode<>(mLeafNode);
                        if (item == null) {
                            list.add(mLeafNodeMTreeNode);
                        } else {
                            item.addChild(mLeafNodeMTreeNode);
                        }
                    }
                    if (item == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case "3":
                    for (MContactsBean.DataBean dataBean : body) {
                        MOrganizationNode mOrganizationNode = new MOrganizationNode(dataBean.getName());
                        mOrganizationNode.setCourtGrade(dataBean.getGrade());
                        mOrganizationNode.setAbbreviate("" + dataBean.getType());
                        mOrganizationNode.setCourtId(dataBean.getCode());
                        mOrganizationNode.setCount("" + dataBean.getTotal());
                        mOrganizationNode.setOnlineCount("" + dataBean.getOnlineCount());
                        MTreeNode<MOrganizationNode> mRootNodeMTreeNode = new MTreeNode<>(mOrganizationNode);
                        if (item == null) {
                            list.add(mRootNodeMTreeNode);
                        } else {
                            item.addChild(mRootNodeMTreeNode);
                        }
                    }
                    if (item == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
            }
        } else if (type == 2) {
            // For type 2 the mapping shifts: grade "1" gives a leaf, "0" a branch, and "2" or "3"
            // an organization.
            switch (grade) {
                case "1":
                    for (MContactsBean.DataBean dataBean : body) {
                        MLeafNode mLeafNode = new MLeafNode(dataBean.getName());
                        mLeafNode.setCourtGrade(dataBean.getGrade());
                        mLeafNode.setAbbreviate("" + dataBean.getType());
                        mLeafNode.setCourtId(dataBean.getCode());
                        mLeafNode.setCount("" + dataBean.getTotal());
                        mLeafNode.setOnlineCount("" + dataBean.getOnlineCount());
                        MTreeNode<MLeafNode> mLeafNodeMTreeNode = new MTreeNode<>(mLeafNode);
                        if (item == null) {
                            list.add(mLeafNodeMTreeNode);
                        } else {
                            item.addChild(mLeafNodeMTreeNode);
                        }
                    }
                    if (item == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case "0":
                    for (MContactsBean.DataBean dataBean : body) {
                        MBranchNode branchNode = new MBranchNode(dataBean.getName());
                        branchNode.setCourtGrade(dataBean.getGrade());
                        branchNode.setAbbreviate("" + dataBean.getType());
                        branchNode.setCourtId(dataBean.getCode());
                        branchNode.setCount("" + dataBean.getTotal());
                        branchNode.setOnlineCount("" + dataBean.getOnlineCount());
                        MTreeNode<MBranchNode> mRootNodeMTreeNode = new MTreeNode<>(branchNode);
                        if (item == null) {
                            list.add(mRootNodeMTreeNode);
                        } else {
                            item.addChild(mRootNodeMTreeNode);
                        }
                    }
                    if (item == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case "2":
                case "3":
                    for (MContactsBean.DataBean dataBean : body) {
                        MOrganizationNode mOrganizationNode = new MOrganizationNode(dataBean.getName());
                        mOrganizationNode.setCourtGrade(dataBean.getGrade());
                        mOrganizationNode.setAbbreviate("" + dataBean.getType());
                        mOrganizationNode.setCourtId(dataBean.getCode());
                        mOrganizationNode.setCount("" + dataBean.getTotal());
                        mOrganizationNode.setOnlineCount("" + dataBean.getOnlineCount());
                        MTreeNode<MOrganizationNode> mRootNodeMTreeNode = new MTreeNode<>(mOrganizationNode);
                        if (item == null) {
                            list.add(mRootNodeMTreeNode);
                        } else {
                            item.addChild(mRootNodeMTreeNode);
                        }
                    }
                    if (item == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
            }
        } else if (type == 3) {//人员
            // Type 3 rows are people; they become person nodes, which open a chat when tapped and
            // are never expanded.
            for (MContactsBean.DataBean dataBean : body) {
                MNameNode mNameNode = new MNameNode(dataBean.getName());
                mNameNode.setCourtGrade(dataBean.getGrade());
                mNameNode.setAbbreviate("" + dataBean.getType());
                mNameNode.setCourtId(dataBean.getCode());
                // Person nodes carry online and on-duty flags instead of the total and online
                // counts kept by group nodes.
                mNameNode.setOnline(dataBean.isOnline());
                mNameNode.setOnDuty(dataBean.isOnduty());
                // The row code serves as both the node id and the courtId that becomes the chat
                // target.
                mNameNode.setId(dataBean.getCode());
                MTreeNode<MNameNode> mNameNodeMTreeNode = new MTreeNode(mNameNode);
                if (item == null) {
                    list.add(mNameNodeMTreeNode);
                } else {
                    item.addChild(mNameNodeMTreeNode);
                }
            }
            if (item == null) {
                adapter.notifyData(list);
            } else {
                adapter.lastToggleClickToggle();
                adapter.notifyData(list);
            }
        }


    }

    @Override
    public void setListDuty(List<MContactsBean.DataBean> body, MTreeNode item) {
        // Unlike setList, no header visibility changes here on empty data.
        if (body == null || body.size() == 0) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        //获取是机构还是人员
        int type = body.get(0).getType();
        String grade = body.get(0).getGrade();
        // The type and grade mapping matches setList case by case, so a change to one should be
        // mirrored in the other.
        if (type == 1 || type == 0) {
            switch (grade) {
                case "0":
                    for (MContactsBean.DataBean dataBean : body) {
                        MRootNode rootNode = new MRootNode(dataBean.getName());
                        rootNode.setCourtGrade(dataBean.getGrade());
                        rootNode.setCourtId(dataBean.getCode());
                        rootNode.setAbbreviate("" + dataBean.getType());
                        rootNode.setCount("" + dataBean.getTotal());
                        rootNode.setOnlineCount("" + dataBean.getOnlineCount());
                        MTreeNode<MRootNode> mRootNodeMTreeNode = new MTreeNode<>(rootNode);
                        if (item == null) {
                            listDuty.add(mRootNodeMTreeNode);
                        } else {
                            item.addChild(mRootNodeMTreeNode);
                        }
                    }
                    if (item == null) {

                        adapterDuty.notifyData(listDuty);
                    } else {
                        adapterDuty.lastToggleClickToggle();
                        adapterDuty.notifyData(listDuty);
                    }
                    break;
                case "1":
                    for (MContactsBean.DataBean dataBean : body) {
                        MBranchNode branchNode = new MBranchNode(dataBean.getName());
                        branchNode.setCourtGrade(dataBean.getGrade());
                        branchNode.setAbbreviate("" + dataBean.getType());
                        branchNode.setCourtId(dataBean.getCode());
                        branchNode.setCount("" + dataBean.getTotal());
                        branchNode.setOnlineCount("" + dataBean.getOnlineCount());
                        MTreeNode<MBranchNode> mRootNodeMTreeNode = new MTreeNode<>(branchNode);
                        if (item == null) {
                            listDuty.add(mRootNodeMTreeNode);
                        } else {
                            item.addChild(mRootNodeMTreeNode);
                        }
                    }
                    if (item == null) {
                        adapterDuty.notifyData(listDuty);
                    } else {
                        adapterDuty.lastToggleClickToggle();
                        adapterDuty.notifyData(listDuty);
                    }
                    break;
                case "2":
                    for (MContactsBean.DataBean dataBean : body) {
                        MLeafNode mLeafNode = new MLeafNode(dataBean.getName());
                        mLeafNode.setCourtGrade(dataBean.getGrade());
                        mLeafNode.setAbbreviate("" + dataBean.getType());
                        mLeafNode.setCourtId(dataBean.getCode());
                        mLeafNode.setCount("" + dataBean.getTotal());
                        mLeafNode.setOnlineCount("" + dataBean.getOnlineCount());
                        MTreeNode<MLeafNode> mLeafNodeMTreeNode = new MTreeNode<>(mLeafNode);
                        if (item == null) {
                            listDuty.add(mLeafNodeMTreeNode);
                        } else {
                            item.addChild(mLeafNodeMTreeNode);
                        }
                    }
                    if (item == null) {
                        adapterDuty.notifyData(listDuty);
                    } else {
                        adapterDuty.lastToggleClickToggle();
                        adapterDuty.notifyData(listDuty);
                    }
                    break;
                case "3":
                    for (MContactsBean.DataBean dataBean : body) {
                        MOrganizationNode mOrganizationNode = new MOrganizationNode(dataBean.getName());
                        mOrganizationNode.setCourtGrade(dataBean.getGrade());
                        mOrganizationNode.setAbbreviate("" + dataBean.getType());
                        mOrganizationNode.setCourtId(dataBean.getCode());
                        mOrganizationNode.setCount("" + dataBean.getTotal());
                        mOrganizationNode.setOnlineCount("" + dataBean.getOnlineCount());
                        MTreeNode<MOrganizationNode> mRootNodeMTreeNode = new MTreeNode<>(mOrganizationNode);
                        if (item == null) {
                            listDuty.add(mRootNodeMTreeNode);
                        } else {
                            item.addChild(mRootNodeMTreeNode);
                        }
                    }
                    if (item == null) {
                        adapterDuty.notifyData(listDuty);
                    } else {
                        adapterDuty.lastToggleClickToggle();
                        adapterDuty.notifyData(listDuty);
                    }
                    break;
            }
        } else if (type == 2) {
            switch (grade) {
                case "1":
                    for (MContactsBean.DataBean dataBean : body) {
                        MLeafNode mLeafNode = new MLeafNode(dataBean.getName());
                        mLeafNode.setCourtGrade(dataBean.getGrade());
                        mLeafNode.setAbbreviate("" + dataBean.getType());
                        mLeafNode.setCourtId(dataBean.getCode());
                        mLeafNode.setCount("" + dataBean.getTotal());
                        mLeafNode.setOnlineCount("" + dataBean.getOnlineCount());
                        MTreeNode<MLeafNode> mLeafNodeMTreeNode = new MTreeNode<>(mLeafNode);
                        if (item == null) {
                            listDuty.add(mLeafNodeMTreeNode);
                        } else {
                            item.addChild(mLeafNodeMTreeNode);
                        }
                    }
                    if (item == null) {
                        adapterDuty.notifyData(listDuty);
                    } else {
                        adapterDuty.lastToggleClickToggle();
                        adapterDuty.notifyData(listDuty);
                    }
                    break;
                case "0":
                    for (MContactsBean.DataBean dataBean : body) {
                        MBranchNode branchNode = new MBranchNode(dataBean.getName());
                        branchNode.setCourtGrade(dataBean.getGrade());
                        branchNode.setAbbreviate("" + dataBean.getType());
                        branchNode.setCourtId(dataBean.getCode());
                        branchNode.setCount("" + dataBean.getTotal());
                        branchNode.setOnlineCount("" + dataBean.getOnlineCount());
                        MTreeNode<MBranchNode> mRootNodeMTreeNode = new MTreeNode<>(branchNode);
                        if (item == null) {
                            listDuty.add(mRootNodeMTreeNode);
                        } else {
                            item.addChild(mRootNodeMTreeNode);
                        }
                    }
                    if (item == null) {
                        adapterDuty.notifyData(listDuty);
                    } else {
                        adapterDuty.lastToggleClickToggle();
                        adapterDuty.notifyData(listDuty);
                    }
                    break;
                case "2":
                case "3":
                    for (MContactsBean.DataBean dataBean : body) {
                        MOrganizationNode mOrganizationNode = new MOrganizationNode(dataBean.getName());
                        mOrganizationNode.setCourtGrade(dataBean.getGrade());
                        mOrganizationNode.setAbbreviate("" + dataBean.getType());
                        mOrganizationNode.setCourtId(dataBean.getCode());
                        mOrganizationNode.setCount("" + dataBean.getTotal());
                        mOrganizationNode.setOnlineCount("" + dataBean.getOnlineCount());
                        MTreeNode<MOrganizationNode> mRootNodeMTreeNode = new MTreeNode<>(mOrganizationNode);
                        if (item == null) {
                            listDuty.add(mRootNodeMTreeNode);
                        } else {
                            item.addChild(mRootNodeMTreeNode);
                        }
                    }
                    if (item == null) {
                        adapterDuty.notifyData(listDuty);
                    } else {
                        adapterDuty.lastToggleClickToggle();
                        adapterDuty.notifyData(listDuty);
                    }
                    break;
            }
        } else if (type == 3) {//人员
            for (MContactsBean.DataBean dataBean : body) {
                MNameNode mNameNode = new MNameNode(dataBean.getName());
                mNameNode.setCourtGrade(dataBean.getGrade());
                mNameNode.setAbbreviate("" + dataBean.getType());
                mNameNode.setCourtId(dataBean.getCode());
                mNameNode.setOnline(dataBean.isOnline());
                mNameNode.setOnDuty(dataBean.isOnduty());
                mNameNode.setId(dataBean.getCode());
                MTreeNode<MNameNode> mNameNodeMTreeNode = new MTreeNode(mNameNode);
                if (item == null) {
                    listDuty.add(mNameNodeMTreeNode);
                } else {
                    item.addChild(mNameNodeMTreeNode);
                }
            }
            if (item == null) {
                adapterDuty.notifyData(listDuty);
            } else {
                adapterDuty.lastToggleClickToggle();
                adapterDuty.notifyData(listDuty);
            }
        }

    }

    @Override
    public void setFirst(List<MContactsBean.DataBean> body) {
        if (body == null || body.size() == 0) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        for (MContactsBean.DataBean dataBean : body) {
            // If several rows share a duty value, the last one wins, since each overwrites the
            // same fields and texts.
            if ("1".equals(dataBean.getDuty())) {//值班
                dutyCode = dataBean.getCode();
                dutyType = "" + dataBean.getType();
                tvParentNameDutyTop.setText(dataBean.getName());
                tvOnlineDutyTop.setText("在线" + dataBean.getOnlineCount() + "/" + dataBean.getTotal());
                // A duty node with a total of 0 hides its header, so the duty tree cannot be
                // opened; for example online 0 of total 0 shows a toast and hides it.
                if (dataBean.getTotal() == 0) {
                    CustomToast.showToastMultipleClicks("暂无执行值班人");
                    llParentDutyTop.setVisibility(View.GONE);
                } else {
                    llParentDutyTop.setVisibility(View.VISIBLE);
                }
            } else if ("0".equals(dataBean.getDuty())) {//常用联系人
                topCode = dataBean.getCode();
                topType = "" + dataBean.getType();
                tvParentName.setText(dataBean.getName());
                tvOnline.setText("在线" + dataBean.getOnlineCount() + "/" + dataBean.getTotal());
            }
        }

        // Runs even when no common-contacts row was present, in which case the default codes "0"
        // and "0" are sent.
        mvpPresenter.getList(topCode, topType, null);
    }

    @Override
    public void setSecondDutyList(List<MContactsBean.DataBean> body) {


        if (body == null || body.size() == 0) {
            CustomToast.showToastMultipleClicks("暂无执行值班人");
            return;
        }
        isExpandeDutyTop = true;
        isExpandeDuty = true;
        rvDuty.setVisibility(View.VISIBLE);
        llParentDuty.setVisibility(View.VISIBLE);
        ivParentNodeDutyTop.setRotation(0);
        ivParentNodeDuty.setRotation(0);
        // Reads only the first row; for example onlineCount 3 and total 10 give "在线3/10".
        tvOnlineDuty.setText("在线" + body.get(0).getOnlineCount() + "/" + body.get(0).getTotal());
        tvParentNameDuty.setText(body.get(0).getName());
    }


    @Override
    public void setSearch(MSearchExpertBean.DataBean dataBean) {
        sl.setVisibility(View.GONE);
        llAddContacts.setVisibility(View.GONE);
        // Stored before the list check so onLoadMoreRequested compares against the server's latest
        // last-page value even after an empty page.
        searchLastPage = dataBean.getLast();
        if (dataBean.getList() != null && dataBean.getList().size() > 0) {
            // Page 1 data was cleared by the search click, so addAll followed by setNewData shows
            // exactly this page.
            if (searchIndext == 1) {
                data.addAll(dataBean.getList());
                expertListAdapter.setNewData(data);
                // If the first page does not fill the screen the load-more footer is turned off,
                // so no extra page is requested.
                expertListAdapter.disableLoadMoreIfNotFullPage(rvSearch);
                emptyView.setVisibility(View.GONE);
            } else {
                // addData appends to the same data list the adapter holds, and loadMoreComplete
                // lets the next scroll request another page.
                expertListAdapter.addData(dataBean.getList());
                expertListAdapter.loadMoreComplete();
            }
        } else {
            // An empty page ends paging with the end footer hidden and shows the empty view, on
            // page 1 and on later pages alike.
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles taps on the add-contacts controls and the tree headers; the add screen is started
     * with request code 23, which onActivityResult checks.
     */
    @OnClick({R.id.llParent, R.id.llParent_duty_top, R.id.tv_add_top_contacts, R.id.iv_add_top_contacts,
            R.id.llParent_duty
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_top_contacts:
            case R.id.tv_add_top_contacts:
                //跳转到选择联系人界面
                //类型：常用联系人为0
                ContextApplicationLike.SELECT_PEOPLE_TYPE = "0";
                // SELECT_PEOPLE_TYPE is a static field set just before the add screen starts, with
                // "0" standing for common contacts, so the selection screen can read it.
                Intent intent = new Intent(mContext, AddTopContactsActivity.class);
                startActivityForResult(intent, 23);
                break;
            case R.id.llParent:
                // Collapsing clears list as well as hiding it, so the next expand always refetches
                // the roots and picks up changes.
                if (isExpande) {
                    isExpande = false;
                    ivParentNode.setRotation(270);
                    list.clear();
                    adapter.notifyData(list);
                    rvAddExpert.setVisibility(View.GONE);
                } else {
                    ivParentNode.setRotation(0);
                    isExpande = true;
                    rvAddExpert.setVisibility(View.VISIBLE);
                    // After a collapse the list is always empty, so expanding refetches with the
                    // stored top code and type.
                    if (list.size() == 0) {
                        mvpPresenter.getList(topCode, topType, null);
                    }
                }

                break;
            case R.id.llParent_duty_top:
                // Collapsing the duty header hides both duty levels, resets both arrows to 270 and
                // clears listDuty, so reopening rebuilds the tree from fresh data.
                if (isExpandeDutyTop) {
                    isExpandeDutyTop = false;
                    ivParentNodeDutyTop.setRotation(270);
                    ivParentNodeDuty.setRotation(270);
                    rvDuty.setVisibility(View.GONE);
                    llParentDuty.setVisibility(View.GONE);
                    listDuty.clear();
                    adapterDuty.notifyData(listDuty);
                } else {
                    // Expanding fetches the duty roots with a null parent; llParentDuty is not
                    // shown here, only by setSecondDutyList.
                    isExpandeDutyTop = true;
                    ivParentNodeDutyTop.setRotation(0);
                    rvDuty.setVisibility(View.VISIBLE);
                    mvpPresenter.getListDuty(dutyCode, "" + dutyType, null);
                }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null)
            bind.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (23 == requestCode) {
                // Clearing first is needed because setList appends roots to list when its parent
                // is null; without it the old roots would appear twice.
                list.clear();
                adapter.notifyData(list);
                mvpPresenter.getList(topCode, topType, null);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // With a last page of 3, pages 2 and 3 are requested on two scrolls, and the third scroll
        // finds 3 >= 3 and shows the end tip.
        if (searchIndext >= searchLastPage) {
            expertListAdapter.loadMoreEnd(false);
        } else {
            // The page counter is advanced before the request, so setSearch sees searchIndext
            // above 1 and appends rather than replaces.
            searchIndext++;
            mvpPresenter.getSearch(searchText, searchIndext, 20);
        }
    }
}
