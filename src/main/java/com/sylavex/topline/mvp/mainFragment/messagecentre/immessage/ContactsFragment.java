/*
 * Shows two collapsible contact trees (the whole directory and the user's own court) plus a paged
 * person search, all fed by a ContactsPresent presenter that answers through the ContactView
 * callbacks setFirstList, setList, setMyList and setSearch. lazyLoad binds the views, builds the
 * three adapters and then asks the presenter for the own-court list and the directory header. Tree
 * children load on demand: opening a node whose children are not loaded yet sends the node to the
 * presenter, and the callback attaches the new children to that node before toggling it. Opening a
 * node that already has them only toggles it. Search paging state (searchIndext, searchLastPage,
 * searchText, data) is shared by the search click, setSearch and onLoadMoreRequested. The two
 * header rows collapse a tree by clearing its backing list and expand it by fetching it again.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.sylavex.topline.R;
import com.sylavex.topline.beans.ExpertBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.adapter.MExpertListAdapter;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MBranchNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MDepartmentNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MFContactsBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MLeafNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MNameNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MOrganizationNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MRootNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MSearchExpertBean;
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
import com.sylavex.topline.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.SearchView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the presenter's view: every ContactView callback below turns server beans into tree
 * nodes or search rows, and the class is its own load-more listener for the search list.
 */
public class ContactsFragment extends LazyLoadFragment implements ContactView, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "ContactsFragment";

    @BindView(R.id.rv_my)
    RecyclerView rvMy;
    @BindView(R.id.rv_add_expert)
    RecyclerView rvAddExpert;
    Unbinder unbinder;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private Context mContext;
    @BindView(R.id.rl_common_contacts)
    RelativeLayout rlCommonContacts;
    @BindView(R.id.rl_group_chat)
    RelativeLayout rlGroupChat;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    /**
     * Root nodes of the directory tree; the same list object is handed to adapter and passed to
     * every notifyData call, so it is changed in place rather than replaced.
     */
    private List<MTreeNode> list = new ArrayList<>();
    /**
     * Root nodes of the own-court tree, shared with thisCourtAdapter in the same in-place way as
     * list.
     */
    private List<MTreeNode> thisCourtList = new ArrayList<>();
    private MTreeViewAdapter adapter;
    private MTreeViewAdapter thisCourtAdapter;//本院通讯录
    /**
     * Created in lazyLoad; the click and toggle handlers below use it, so they depend on lazyLoad
     * having run first.
     */
    ContactsPresent mvpPresenter;
    private String fyry;
    @BindView(R.id.llParent)
    RelativeLayout llParent;
    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    @BindView(R.id.tv_case_num)
    TextView tvCaseNum;
    /**
     * Filled from the first directory item by setFirstList; while it is still empty, the directory
     * header click shows an error toast instead of expanding.
     */
    private String courtName, courtcode;//上级法院名称
    /**
     * Type of the first directory item, sent as a string to getList when the directory expands.
     */
    private int type;//上级法院类型
    @BindView(R.id.tv_my_online)
    TextView tvMyOnline;
    @BindView(R.id.tv_my_Name)
    TextView tvMyName;
    @BindView(R.id.iv_my_Node)
    ImageView ivMyNode;
    @BindView(R.id.rl_my_court)
    RelativeLayout rlMyCourt;
    @BindView(R.id.sl)
    ScrollView sl;

    /**
     * Whether the directory tree is shown open; set by the header click and by setFirstList when
     * it starts a child load.
     */
    private boolean isExpande;

    /**
     * Order matters: views must be bound before anything touches them, and mContext must be set
     * before the adapters create their layout managers. The presenter is created after the
     * adapters, but its listeners only use it on click.
     */
    @Override
    public void lazyLoad() {
        unbinder = ButterKnife.bind(this, getContentView());
        mContext = getContext();
        searchView.setEditHintText("请输入人员名称");
        initRecycleView();
        initSearchAdapter();
        initMyRecycleView();
        mvpPresenter = new ContactsPresent(this);
        tvMyName.setText(ContextApplicationLike.getUserInfo(mContext).courtName);
        // A null node tells setMyList to build the own-court top level (organization nodes) rather
        // than attach children.
        mvpPresenter.getMyList(ContextApplicationLike.getUserInfo(mContext).unit_code, "1", null);
        // Cleared so that the roots appended later by setList do not stack on top of an earlier
        // load.
        list.clear();
        // With isFirst still true, setFirstList only fills the directory header here. The
        // directory tree itself stays empty until the header is clicked.
        mvpPresenter.getFirstList();
    }

    /**
     * 初始化本院通讯录列表
     */
    private void initMyRecycleView() {
        // Registers only organization and name binders because setMyList creates only those two
        // node kinds for this tree.
        thisCourtAdapter = new MTreeViewAdapter(thisCourtList, Arrays.asList(
                new MOrganizationViewBinder(),
                new MNameViewBinder())) {
            // isOpen true means the user is opening the node: addThisCourtNode either fetches
            // children or just toggles. Closing toggles back and redraws the tree from
            // thisCourtList.
            @Override
            public void toggleClick(MTreeViewBinder.ViewHolder viewHolder, View v, boolean isOpen, MTreeNode mLeafNode) {
                if (isOpen) {
                    PLog.d("manny", " toggleClick isOpen ");
                    addThisCourtNode(mLeafNode);
                } else {
                    thisCourtAdapter.lastToggleClickToggle();
                    thisCourtAdapter.notifyData(thisCourtList);
                }
            }

            // Rotates the row's arrow: 0 degrees when open, 270 when closed.
            @Override
            public void toggled(MTreeViewBinder.ViewHolder viewHolder, View v, boolean isOpen, MTreeNode mLeafNode) {
                View expand = viewHolder.findViewById(R.id.ivNode);
                expand.setRotation(isOpen ? 0 : 270);
            }

            @Override
            public void checked(MTreeViewBinder.ViewHolder viewHolder, View v, boolean isChecked, MTreeNode mLeafNode) {
            }

            // A person row opens CallingCardActivity, using the node's court id (set from the
            // person's code) as targetId and the name as title. Any other row behaves like its
            // expand arrow.
            @Override
            public void itemClick(MTreeViewBinder.ViewHolder viewHolder, View v, boolean isOpen, MTreeNode mLeafNode) {
                MLayoutItem value = mLeafNode.getValue();
                if (value instanceof MNameNode) {
                    MNameNode branchNode = (MNameNode) value;
                    String courtId = branchNode.getCourtId();
                    String name = branchNode.getName();
                    Intent intent = new Intent(ContactsFragment.this.mContext, CallingCardActivity.class);
                    intent.putExtra("targetId", courtId);
                    intent.putExtra("conv_title", name);
                    intent.putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
                    startActivity(intent);
                } else {
                    if (isOpen) {
                        addThisCourtNode(mLeafNode);
                    } else {
                        thisCourtAdapter.lastToggleClickToggle();
                        thisCourtAdapter.notifyData(thisCourtList);
                    }
                }
            }

        };
        rvMy.setLayoutManager(new LinearLayoutManager(mContext));
        rvMy.setAdapter(thisCourtAdapter);
    }

    /**
     * Current search page, 1-based. searchLastPage holds the last page number as reported by the
     * server in setSearch.
     */
    int searchIndext = 1;
    int searchLastPage = 1;
    private List<MNameNode> listSelect = new ArrayList<>();
    private MExpertListAdapter expertListAdapter;
    ArrayList<ExpertBean> mExperts = new ArrayList<>();
    /**
     * The term that later pages are fetched with, kept so load-more keeps using the query that was
     * submitted even if the box text changes.
     */
    private String searchText = "";
    /**
     * Search rows shared with expertListAdapter; setSearch appends to it in place and notifies.
     */
    private List<MSearchExpertBean.DataBean.ListBean> data;

    /**
     * 初始化搜索适配器
     */
    private void initSearchAdapter() {
        // Wires the paged search list and the search box. A submit resets to page 1, typing the
        // box empty restores the tree views, and a row click opens a person's card.
        data = new ArrayList<>();
        expertListAdapter = new MExpertListAdapter(R.layout.m_item_expert_search, data);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(expertListAdapter);
        // Custom footer with its own end-of-list tip, shown when loadMoreEnd is called.
        CustomLoadMoreView loadMore = new CustomLoadMoreView();
        loadMore.setEndTips("我是有底线的");
        expertListAdapter.setLoadMoreView(loadMore);
        expertListAdapter.setEnableLoadMore(true);
        // Makes this fragment the load-more listener, so reaching the bottom of rvSearch calls
        // onLoadMoreRequested.
        expertListAdapter.setOnLoadMoreListener(this, rvSearch);
        searchView.setEditHintText("请输入人员姓名");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty term only shows a toast. Otherwise paging is reset to page 1 of 1 and
                // old rows are cleared before asking for 20 rows per page.
                searchText = searchView.getEditText();
                if (TextUtils.isEmpty(searchText)) {
                    CustomToast.showToastMultipleClicks("请输入搜索内容");
                } else {
                    searchIndext = 1;
                    searchLastPage = 1;
                    data.clear();
                    expertListAdapter.notifyDataSetChanged();
                    mvpPresenter.getSearch(searchText, searchIndext, 20);
                }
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
                // Only an emptied box reacts: it undoes what setSearch hid, bringing back the tree
                // scroll view and both shortcut rows, and hides the empty view.
                if (TextUtils.isEmpty(editable.toString())) {
                    searchText = "";
                    searchIndext = 1;
                    data.clear();
                    expertListAdapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    sl.setVisibility(View.VISIBLE);
                    rlCommonContacts.setVisibility(View.VISIBLE);
                    rlGroupChat.setVisibility(View.VISIBLE);
                }
            }
        });
        expertListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from data, the same list the adapter shows, so position maps straight onto
                // the clicked row.
                Intent intent = new Intent(mContext, CallingCardActivity.class);
                intent.putExtra("targetId", data.get(position).getCode());
                intent.putExtra("conv_title", data.get(position).getName());
                intent.putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化通讯录列表
     */
    private void initRecycleView() {
        // Registers a binder for each of the six node kinds setList can create, from root down to
        // person.
        adapter = new MTreeViewAdapter(list, Arrays.asList(
                new MRootViewBinder(),
                new MBranchViewBinder(),
                new MLeafViewBinder(),
                new MOrganizationViewBinder(),
                new MDepartmentViewBinder(),
                new MNameViewBinder())) {
            // Same open/close handling as the own-court tree, but opening goes through addNewNode
            // and getList, and redraws use list.
            @Override
            public void toggleClick(MTreeViewBinder.ViewHolder viewHolder, View v, boolean isOpen, MTreeNode mLeafNode) {
                if (isOpen) {
                    PLog.d("manny", " toggleClick isOpen ");
                    addNewNode(mLeafNode);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(ContactsFragment.this.list);
                }
            }

            @Override
            public void toggled(MTreeViewBinder.ViewHolder viewHolder, View v, boolean isOpen, MTreeNode mLeafNode) {
                View expand = viewHolder.findViewById(R.id.ivNode);
                expand.setRotation(isOpen ? 0 : 270);
            }

            @Override
            public void checked(MTreeViewBinder.ViewHolder viewHolder, View v, boolean isChecked, MTreeNode mLeafNode) {
            }

            // A person row opens its card; any other row expands or collapses like its arrow,
            // fetching children when opened for the first time.
            @Override
            public void itemClick(MTreeViewBinder.ViewHolder viewHolder, View v, boolean isOpen, MTreeNode mLeafNode) {
                MLayoutItem value = mLeafNode.getValue();
                if (value instanceof MNameNode) {
                    MNameNode branchNode = (MNameNode) value;
                    String courtId = branchNode.getCourtId();
                    String name = branchNode.getName();
                    Intent intent = new Intent(ContactsFragment.this.mContext, CallingCardActivity.class);
                    intent.putExtra("targetId", courtId);
                    intent.putExtra("conv_title", name);
                    intent.putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
                    startActivity(intent);
                } else {
                    if (isOpen) {
                        addNewNode(mLeafNode);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(ContactsFragment.this.list);
                    }
                }
            }

        };
        rvAddExpert.setLayoutManager(new LinearLayoutManager(mContext));
        rvAddExpert.setAdapter(adapter);
    }

    /**
     * 添加新的节点（本院通讯录），子节点已加载时只切换展开状态
     */
    private void addThisCourtNode(MTreeNode mLeafNode) {
        // Decides whether a node of the own-court tree needs a fetch. loading turns true as soon
        // as one child has a type expected under this parent type, which means its children were
        // loaded before. Example: an MOrganizationNode with no children leaves loading false, so
        // getMyList is called with the node's court id and type string. If it already holds an
        // MNameNode child, the node is only toggled.
        MLayoutItem value = mLeafNode.getValue();
        List childNodes = mLeafNode.getChildNodes();
        String courtId = "";
        String abbreviate = "";
        boolean loading = false;
        // A root counts as loaded once it has any branch or organization child.
        if (value instanceof MRootNode) {
            MRootNode rootNode = (MRootNode) value;
            courtId = rootNode.getCourtId();
            abbreviate = rootNode.getAbbreviate();
            for (Object item : childNodes) {
                if (((MTreeNode) item).getValue() instanceof MBranchNode) {
                    loading = true;
                    PLog.d("manny", " item instanceof MRootNode ");
                    break;
                } else if (((MTreeNode) item).getValue() instanceof MOrganizationNode) {
                    loading = true;
                    PLog.d("manny", " item instanceof MRootNode ");
                    break;
                }
            }
            PLog.d("manny", " item instanceof MRootNode ");
        } else if (value instanceof MBranchNode) {
            MBranchNode branchNode = (MBranchNode) value;
            courtId = branchNode.getCourtId();
            abbreviate = branchNode.getAbbreviate();
            for (Object item : childNodes) {
                if (((MTreeNode) item).getValue() instanceof MLeafNode) {
                    loading = true;
                    break;
                } else if (((MTreeNode) item).getValue() instanceof MOrganizationNode) {
                    loading = true;
                    break;
                } else if (((MTreeNode) item).getValue() instanceof MNameNode) {
                    loading = true;
                    break;
                }
            }
        } else if (value instanceof MLeafNode) {
            MLeafNode leafNode = (MLeafNode) value;
            courtId = leafNode.getCourtId();
            abbreviate = leafNode.getAbbreviate();
            for (Object item : childNodes) {
                if (((MTreeNode) item).getValue() instanceof MOrganizationNode) {
                    loading = true;
                    break;
                } else if (((MTreeNode) item).getValue() instanceof MNameNode) {
                    loading = true;
                    break;
                }
            }
        } else if (value instanceof MOrganizationNode) {
            MOrganizationNode organizationNode = (MOrganizationNode) value;
            courtId = organizationNode.getCourtId();
            abbreviate = organizationNode.getAbbreviate();
            for (Object item : childNodes) {
                if (((MTreeNode) item).getValue() instanceof MDepartmentNode) {
                    loading = true;
                    break;
                } else if (((MTreeNode) item).getValue() instanceof MNameNode) {
                    loading = true;
                    break;
                } else if (((MTreeNode) item).getValue() instanceof MOrganizationNode) {
                    loading = true;
                    break;
                }
            }
        } else if (value instanceof MDepartmentNode) {
            MDepartmentNode departmentNode = (MDepartmentNode) value;
            courtId = departmentNode.getCourtId();
            abbreviate = departmentNode.getAbbreviate();
            for (Object item : childNodes) {
                if (((MTreeNode) item).getValue() instanceof MNameNode) {
                    loading = true;
                    break;
                }
            }
        }
        // On a fetch the toggle is left to setMyList, which opens the node after attaching the
        // children. Otherwise the node is toggled right away.
        if (!loading) {
            //取到需要的数据
            mvpPresenter.getMyList(courtId, abbreviate, mLeafNode);
        } else {
            thisCourtAdapter.lastToggleClickToggle();
        }
    }

    /**
     * 添加新的节点，子节点已加载时只切换展开状态
     */
    private void addNewNode(MTreeNode mLeafNode) {
        // Same loaded-children test as addThisCourtNode, applied to the directory tree. A fetch
        // goes through getList, so the answer lands in setList, which attaches the children and
        // toggles the node.
        MLayoutItem value = mLeafNode.getValue();
        List childNodes = mLeafNode.getChildNodes();
        String courtId = "";
        String abbreviate = "";
        boolean loading = false;
        if (value instanceof MRootNode) {
            MRootNode rootNode = (MRootNode) value;
            courtId = rootNode.getCourtId();
            abbreviate = rootNode.getAbbreviate();
            for (Object item : childNodes) {
                if (((MTreeNode) item).getValue() instanceof MBranchNode) {
                    loading = true;
                    PLog.d("manny", " item instanceof MRootNode ");
                    break;
                } else if (((MTreeNode) item).getValue() instanceof MOrganizationNode) {
                    loading = true;
                    PLog.d("manny", " item instanceof MRootNode ");
                    break;
                }
            }
            PLog.d("manny", " item instanceof MRootNode ");
        } else if (value instanceof MBranchNode) {
            MBranchNode branchNode = (MBranchNode) value;
            courtId = branchNode.getCourtId();
            abbreviate = branchNode.getAbbreviate();
            for (Object item : childNodes) {
                if (((MTreeNode) item).getValue() instanceof MLeafNode) {
                    loading = true;
                    break;
                } else if (((MTreeNode) item).getValue() instanceof MOrganizationNode) {
                    loading = true;
                    break;
                } else if (((MTreeNode) item).getValue() instanceof MNameNode) {
                    loading = true;
                    break;
                }
            }
        } else if (value instanceof MLeafNode) {
            MLeafNode leafNode = (MLeafNode) value;
            courtId = leafNode.getCourtId();
            abbreviate = leafNode.getAbbreviate();
            for (Object item : childNodes) {
                if (((MTreeNode) item).getValue() instanceof MOrganizationNode) {
                    loading = true;
                    break;
                } else if (((MTreeNode) item).getValue() instanceof MNameNode) {
                    loading = true;
                    break;
                }
            }
        } else if (value instanceof MOrganizationNode) {
            MOrganizationNode organizationNode = (MOrganizationNode) value;
            courtId = organizationNode.getCourtId();
            abbreviate = organizationNode.getAbbreviate();
            for (Object item : childNodes) {
                if (((MTreeNode) item).getValue() instanceof MDepartmentNode) {
                    loading = true;
                    break;
                } else if (((MTreeNode) item).getValue() instanceof MNameNode) {
                    loading = true;
                    break;
                } else if (((MTreeNode) item).getValue() instanceof MOrganizationNode) {
                    loading = true;
                    break;
                }
            }
        } else if (value instanceof MDepartmentNode) {
            MDepartmentNode departmentNode = (MDepartmentNode) value;
            courtId = departmentNode.getCourtId();
            abbreviate = departmentNode.getAbbreviate();
            for (Object item : childNodes) {
                if (((MTreeNode) item).getValue() instanceof MNameNode) {
                    loading = true;
                    break;
                }
            }
        }
        // abbreviate holds the node's type as a string, written by setList, so the server is asked
        // for the next level of the same kind of entry.
        if (!loading) {
            //取到需要的数据
            mvpPresenter.getList(courtId, abbreviate, mLeafNode);
        } else {
            adapter.lastToggleClickToggle();
        }
    }

    /**
     * Layout inflated by LazyLoadFragment, whose views ButterKnife binds in lazyLoad.
     */
    @Override
    public int setContentView() {
        return R.layout.frgment_contancts_latout;
    }

    /**
     * 设置通讯录列表的数据
     */
    @Override
    public void setList(List<MFContactsBean.DataBean> ar, MTreeNode mLeafNode) {
        // Builds directory nodes. The node class comes only from the first item's type and grade.
        // Type 1: grade 0 gives root, 1 branch, 2 leaf, 3 organization. Type 2: 0 gives branch, 1
        // leaf, 2 or 3 organization. Type 3 gives person nodes. Any other value adds nothing.
        // Example: three items of type 2, grade "1", answering a clicked branch become three
        // MLeafNode children of it, then that node opens.
        if (ar == null || ar.size() == 0) {
            CustomToast.showToastMultipleClicks("没有数据");
        } else {
            // Reshown because the header collapse hides this list.
            rvAddExpert.setVisibility(View.VISIBLE);
            int type = ar.get(0).getType();
            String grade = ar.get(0).getGrade();
            //1: 法院，2: 科室，3: 人名
            if (type == 1) {
                //判断法院级别
                switch (grade) {
                    case "0":
                        for (MFContactsBean.DataBean user : ar) {
                            MRootNode root = new MRootNode(user.getName());
                            root.setCourtGrade(user.getGrade());
                            root.setCourtId(user.getCode());
                            // The item's type, stored as a string, is what addNewNode later sends
                            // back to getList for this node.
                            root.setAbbreviate(user.getType() + "");
                            // Counts are kept as strings for display by the binders.
                            root.setCount(user.getTotal() + "");
                            root.setOnlineCount(user.getOnlineCount() + "");
                            MTreeNode<MRootNode> node = new MTreeNode<>(root);
                            // A null node means top-level data, appended as roots of list;
                            // otherwise the new nodes become children of the node that was opened.
                            if (mLeafNode == null) {
                                list.add(node);
                            } else {
                                mLeafNode.addChild(node);
                            }
                        }
                        // For top-level data only a redraw is needed. When children were attached,
                        // the adapter's last-click toggle opens the node that was deferred in
                        // addNewNode, and then the tree is redrawn.
                        if (mLeafNode == null) {
                            adapter.notifyData(list);
                        } else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                    case "1":
                        for (MFContactsBean.DataBean user : ar) {
                            MBranchNode branch = new MBranchNode(user.getName());
                            branch.setCourtGrade(user.getGrade());
                            branch.setAbbreviate(user.getType() + "");
                            branch.setCourtId(user.getCode());
                            branch.setCount(user.getTotal() + "");
                            branch.setOnlineCount(user.getOnlineCount() + "");
                            MTreeNode<MBranchNode> node = new MTreeNode<>(branch);
                            if (mLeafNode == null) {
                                list.add(node);
                            } else {
                                mLeafNode.addChild(node);
                            }
                        }
                        if (mLeafNode == null) {
                            adapter.notifyData(list);
                        } else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                    case "2":
                        for (MFContactsBean.DataBean user : ar) {
                            MLeafNode leafNode = new MLeafNode(user.getName());
                            leafNode.setCourtGrade(user.getGrade());
                            leafNode.setAbbreviate(user.getType() + "");
                            leafNode.setCourtId(user.getCode());
                            leafNode.setCount(user.getTotal() + "");
                            leafNode.setOnlineCount(user.getOnlineCount() + "");
                            MTreeNode<MLeafNode> node = new MTreeNode<>(leafNode);
                            if (mLeafNode == null) {
                                list.add(node);
                            } else {
                                mLeafNode.addChild(node);
                            }
                        }
                        if (mLeafNode == null) {
                            adapter.notifyData(list);
                        } else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                    case "3":
                        for (MFContactsBean.DataBean user : ar) {
                            MOrganizationNode organizationNode = new MOrganizationNode(user.getName());
                            organizationNode.setCourtGrade(user.getGrade());
                            organizationNode.setAbbreviate(user.getType() + "");
                            organizationNode.setCourtId(user.getCode());
                            organizationNode.setCount(user.getTotal() + "");
                            organizationNode.setOnlineCount(user.getOnlineCount() + "");
                            MTreeNode<MOrganizationNode> node = new MTreeNode<>(organizationNode);
                            if (mLeafNode == null) {
                                list.add(node);
                            } else {
                                mLeafNode.addChild(node);
                            }
                        }
                        if (mLeafNode == null) {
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
                //判断科室级别
                switch (grade) {
                    case "0":
                        for (MFContactsBean.DataBean user : ar) {
                            MBranchNode branch = new MBranchNode(user.getName());
                            branch.setCourtGrade(user.getGrade());
                            branch.setAbbreviate(user.getType() + "");
                            branch.setCourtId(user.getCode());
                            branch.setCount(user.getTotal() + "");
                            branch.setOnlineCount(user.getOnlineCount() + "");
                            MTreeNode<MBranchNode> node = new MTreeNode<>(branch);
                            if (mLeafNode == null) {
                                list.add(node);
                            } else {
                                mLeafNode.addChild(node);
                            }
                        }
                        if (mLeafNode == null) {
                            adapter.notifyData(list);
                        } else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                    case "1":
                        for (MFContactsBean.DataBean user : ar) {
                            MLeafNode leafNode = new MLeafNode(user.getName());
                            leafNode.setCourtGrade(user.getGrade());
                            leafNode.setAbbreviate(user.getType() + "");
                            leafNode.setCourtId(user.getCode());
                            leafNode.setCount(user.getTotal() + "");
                            leafNode.setOnlineCount(user.getOnlineCount() + "");
                            MTreeNode<MLeafNode> node = new MTreeNode<>(leafNode);
                            if (mLeafNode == null) {
                                list.add(node);
                            } else {
                                mLeafNode.addChild(node);
                            }
                        }
                        if (mLeafNode == null) {
                            adapter.notifyData(list);
                        } else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                    case "2":
                    case "3":
                        for (MFContactsBean.DataBean user : ar) {
                            MOrganizationNode organizationNode = new MOrganizationNode(user.getName());
                            organizationNode.setCourtGrade(user.getGrade());
                            organizationNode.setAbbreviate(user.getType() + "");
                            organizationNode.setCourtId(user.getCode());
                            organizationNode.setCount(user.getTotal() + "");
                            organizationNode.setOnlineCount(user.getOnlineCount() + "");
                            MTreeNode<MOrganizationNode> node = new MTreeNode<>(organizationNode);
                            if (mLeafNode == null) {
                                list.add(node);
                            } else {
                                mLeafNode.addChild(node);
                            }
                        }
                        if (mLeafNode == null) {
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
                // Person nodes carry online and on-duty flags instead of counts, and their id is
                // the person's code, which itemClick passes on as the chat target.
                for (MFContactsBean.DataBean user : ar) {
                    MNameNode nameNode = new MNameNode(user.getName());
                    nameNode.setCourtGrade(user.getGrade());
                    nameNode.setAbbreviate(user.getType() + "");
                    nameNode.setCourtId(user.getCode());
                    nameNode.setOnline(user.isOnline());
                    nameNode.setOnDuty(user.isDuty());
                    nameNode.setId(user.getCode());
                    MTreeNode<MNameNode> node = new MTreeNode<>(nameNode);
                    if (mLeafNode == null) {
                        list.add(node);
                    } else {
                        mLeafNode.addChild(node);
                    }
                }
                if (mLeafNode == null) {
                    adapter.notifyData(list);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }
        }
    }

    /**
     * 设置第一次加载的数据
     */
    @Override
    public void setFirstList(List<MFContactsBean.DataBean> ar) {
        // On the first answer (from lazyLoad) only the header is filled: court name, online/total
        // (e.g. onlineCount 5 and total 40 show as the online prefix plus "5/40"), code and type.
        // On later answers, which the header click triggers, the tree is also marked open and its
        // first level is requested with a null node, which setList appends as roots.
        if (ar == null) {
            CustomToast.showToastMultipleClicks("没有数据");
        } else {
            if (ar != null & ar.size() > 0) {
                courtName = ar.get(0).getName();
                tvParentName.setText(courtName);
                tvOnline.setText("在线" + ar.get(0).getOnlineCount() + "/" + ar.get(0).getTotal());
                courtcode = ar.get(0).getCode();
                type = ar.get(0).getType();
                if (!isFirst) {
                    ivParentNode.setRotation(0);
                    isExpande = true;
                    mvpPresenter.getList(courtcode, type + "", null);
                }
                // Cleared only when a non-empty list arrived, so the header click can start a
                // child load only after the header has data.
                isFirst = false;
            }
        }
    }

    /**
     * True until setFirstList has handled its first non-empty list.
     */
    boolean isFirst = true;

    /**
     * 设置搜索的数据
     *
     * @param ar 列表数据
     */
    @Override
    public void setSearch(MSearchExpertBean.DataBean ar) {
        // Any search answer hides the trees and the two shortcut rows; clearing the search box
        // shows them again.
        sl.setVisibility(View.GONE);
        rlCommonContacts.setVisibility(View.GONE);
        rlGroupChat.setVisibility(View.GONE);
        // Saved before the empty check, so onLoadMoreRequested compares against the latest page
        // count.
        searchLastPage = ar.getLast();
        // An empty page ends load-more and shows the empty view.
        if (ar.getList() == null || ar.getList().size() <= 0) {
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // Page 1 fills data, which the submit cleared beforehand. disableLoadMoreIfNotFullPage
            // turns off the footer when the first page does not fill the list. Later pages are
            // appended and the footer is reset so it can fire again.
            if (searchIndext == 1) {
                data.addAll(ar.getList());
                expertListAdapter.setNewData(data);
                expertListAdapter.disableLoadMoreIfNotFullPage(rvSearch);
                emptyView.setVisibility(View.GONE);
            } else {
                data.addAll(ar.getList());
                expertListAdapter.notifyDataSetChanged();
                expertListAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Starts true because lazyLoad loads the own-court list at once.
     */
    boolean isMyExpande = true;

    /**
     * 设置展开我的列表的数据(本院通讯录)
     *
     * @param ar        列表数据
     * @param mLeafNode node节点
     */
    @Override
    public void setMyList(List<MFContactsBean.DataBean> ar, MTreeNode mLeafNode) {
        // A null node means the top level. The header shows online and total counts summed over
        // all items, e.g. (online 3, total 10) and (online 1, total 5) show as "4/15". Each item
        // becomes an organization node in thisCourtList. A non-null node always gets person
        // children, whatever the item type, and is then toggled open.
        if (ar.size() == 0) {
            CustomToast.showToastMultipleClicks("没有数据");
        } else {
            if (mLeafNode == null) {
                int totalSum = 0;
                int onlineSum = 0;
                for (MFContactsBean.DataBean b : ar) {
                    totalSum += b.getTotal();
                    onlineSum += b.getOnlineCount();
                }
                tvMyOnline.setText("在线" + onlineSum + "/" + totalSum);
                for (MFContactsBean.DataBean user : ar) {
                    MOrganizationNode organizationNode = new MOrganizationNode(user.getName());
                    organizationNode.setCourtGrade(user.getGrade());
                    organizationNode.setAbbreviate(user.getType() + "");
                    organizationNode.setCourtId(user.getCode());
                    organizationNode.setCount(user.getTotal() + "");
                    organizationNode.setOnlineCount(user.getOnlineCount() + "");
                    MTreeNode<MOrganizationNode> node = new MTreeNode<>(organizationNode);
                    if (mLeafNode == null) {
                        thisCourtList.add(node);
                    } else {
                        mLeafNode.addChild(node);
                    }
                }
                if (mLeafNode == null) {
                    thisCourtAdapter.notifyData(thisCourtList);
                } else {
                    thisCourtAdapter.lastToggleClickToggle();
                    thisCourtAdapter.notifyData(thisCourtList);
                }
            } else {
                // Children of an opened own-court node are built as persons, with the same fields
                // setList gives person nodes.
                for (MFContactsBean.DataBean user : ar) {
                    MNameNode nameNode = new MNameNode(user.getName());
                    nameNode.setCourtGrade(user.getGrade());
                    nameNode.setAbbreviate(user.getType() + "");
                    nameNode.setCourtId(user.getCode());
                    nameNode.setOnline(user.isOnline());
                    nameNode.setOnDuty(user.isDuty());
                    nameNode.setId(user.getCode());
                    MTreeNode<MNameNode> node = new MTreeNode<>(nameNode);
                    mLeafNode.addChild(node);
                }
                // Opens the node whose toggle addThisCourtNode deferred until its children
                // arrived.
                thisCourtAdapter.lastToggleClickToggle();
                thisCourtAdapter.notifyData(thisCourtList);
            }
        }

    }

    /**
     * Plain factory; no arguments are set because everything loads in lazyLoad.
     */
    public static ContactsFragment newInstance() {
        ContactsFragment fragment = new ContactsFragment();
        return fragment;
    }

    /**
     * Directory header. Collapsing clears list, so expanded subtrees are dropped and later expands
     * fetch again. Expanding asks for the first list again; since isFirst is false by then,
     * setFirstList goes on to request the first tree level.
     */
    @OnClick(R.id.llParent)
    public void onViewClicked() {
        if (TextUtils.isEmpty(courtName)) {
            CustomToast.showToastLong("网络或服务器异常");
        } else {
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
                mvpPresenter.getFirstList();
            }
        }
    }

    /**
     * Group-chat user name derived from the logged-in user's id in the group-chat click.
     */
    private String sendId;

    //rl_my_court
    @OnClick(R.id.rl_my_court)
    public void rl_my_court() {
        // Own-court header, same collapse-by-clearing pattern. Expanding repeats lazyLoad's
        // request: the user's unit code, type "1" and a null node, so setMyList rebuilds the top
        // level and recounts the header.
        if (isMyExpande) {
            isMyExpande = false;
            ivMyNode.setRotation(270);
            thisCourtList.clear();
            thisCourtAdapter.notifyData(thisCourtList);
            rvMy.setVisibility(View.GONE);
        } else {
            ivMyNode.setRotation(0);
            isMyExpande = true;
            rvMy.setVisibility(View.VISIBLE);
            mvpPresenter.getMyList(ContextApplicationLike.getUserInfo(mContext).unit_code, "1", null);
        }
    }

    /**
     * 加载下一页搜索结果，已到最后一页时结束加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Example: with searchLastPage 3, requests go to pages 2 and 3. At page 3, 3 >= 3 ends
        // load-more, and passing false keeps the end footer visible.
        if (searchIndext >= searchLastPage) {
            expertListAdapter.loadMoreEnd(false);
        } else {
            searchIndext++;
            mvpPresenter.getSearch(searchText, searchIndext, 20);
        }
    }

    /**
     * The group chat row builds the chat user name from the user id. It gets a "test_" prefix
     * whenever Constants.TYPE is not 1, and hyphens become underscores (user id "a-b" with TYPE 1
     * gives "a_b"). The name is passed as both userName and avatar. The common contacts row opens
     * TopContactsActivity.
     */
    @OnClick({R.id.rl_group_chat, R.id.rl_common_contacts})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_group_chat:
                sendId = ContextApplicationLike.getUserInfo(mContext).user_id;
                if (Constants.TYPE != 1) {
                    sendId = "test_" + ContextApplicationLike.getUserInfo(mContext).user_id;
                }
                sendId = sendId.replace("-", "_");
                intent = new Intent(mContext, GroupChatActivity.class);
                intent.putExtra("userName", sendId);
                intent.putExtra("targetAppKey", "YOUR_JMESSAGE_APP_KEY");
                intent.putExtra("avatar", sendId);
                break;
            case R.id.rl_common_contacts:
                intent = new Intent(mContext, TopContactsActivity.class);
                break;
            default:
                break;
        }
        startActivity(intent);
    }
}
