/*
 * Lets the user pick meeting participants, either from a court tree that loads level by level or
 * from a paged name search, and returns the picks as an ExpertBean list in the result intent.
 * onCreate binds views, reads the experts already chosen and the type filter, then asks the
 * presenter for the first level. setFirstList labels the header with that entry and requests its
 * children, and setList turns each reply into tree nodes, either under the clicked node or in the
 * top-level list. Tapping a non-person node fetches its children only the first time; after that
 * the tap just toggles the node. The check button takes its source from searchText: tree picks in
 * listSelect when it is empty, otherwise the selected rows in the search data.
 */
package com.sylavex.topline.mvp.experlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.ExpertBean;
import com.sylavex.topline.mvp.experlist.bean.SearchExpertBean;
import com.sylavex.topline.mvp.experlist.bean.XBranchNode;
import com.sylavex.topline.mvp.experlist.bean.XLeafNode;
import com.sylavex.topline.mvp.experlist.bean.XNameNode;
import com.sylavex.topline.mvp.experlist.bean.XNewCourtBean;
import com.sylavex.topline.mvp.experlist.bean.XRootNode;
import com.sylavex.topline.mvp.experlist.treelib.XLayoutItem;
import com.sylavex.topline.mvp.experlist.treelib.XTreeNode;
import com.sylavex.topline.mvp.experlist.treelib.XTreeViewAdapter;
import com.sylavex.topline.mvp.experlist.treelib.XTreeViewBinder;
import com.sylavex.topline.mvp.experlist.viewbind.XBranchViewBinder;
import com.sylavex.topline.mvp.experlist.viewbind.XLeafViewBinder;
import com.sylavex.topline.mvp.experlist.viewbind.XNameViewBinder;
import com.sylavex.topline.mvp.experlist.viewbind.XRootViewBinder;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the view for NewAddExpertPresent and as the load-more listener for the search list.
 */
public class NewAddExpertListActivity extends MvpActivity<NewAddExpertPresent> implements NewAddExpertView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_add_expert)
    RecyclerView rvAddExpert;
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.sl)
    ScrollView sl;
    private Unbinder unbinder;
    private Context mContext;
    private XTreeViewAdapter adapter;
    /**
     * Top-level tree nodes given to the adapter; deeper nodes hang off these nodes rather than
     * this list, and each notifyData(list) call redraws from it.
     */
    private List<XTreeNode> list = new ArrayList<>();
    private String courtName;
    /**
     * Court code and fyry of the top entry, kept from setFirstList so that reopening the header
     * can request the same children again.
     */
    private String courtcode;
    private String fyry;
    /**
     * Whether the header row is open; onViewClicked flips it.
     */
    private boolean isExpande;
    boolean isFirst = true;
    boolean isOpenAll = false;
    /**
     * Person nodes ticked in the tree, in tap order; the check button reads this only when
     * searchText is empty.
     */
    private List<XNameNode> listSelect = new ArrayList<>();
    /**
     * Type filter from the intent's type extra, passed unchanged to every presenter request; null
     * when the extra is absent.
     */
    String lx;

    /**
     * Page of the last search request and the last page the server reported; load more stops once
     * the first reaches the second.
     */
    int searchIndext = 1;
    int searchLastPage = 1;
    private ExpertListAdapter expertListAdapter;
    /**
     * Search results, one entry per group, each with its own person list; shared with
     * expertListAdapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<SearchExpertBean.DataBean.ListBeanX> data;
    /**
     * Query of the current search; empty means the tree is the source the check button reads.
     */
    private String searchText = "";
    /**
     * Experts chosen before this screen opened; their people cannot be selected in the tree, and
     * the list is passed to the search adapter.
     */
    ArrayList<ExpertBean> mExperts = new ArrayList<>();

    @Override
    protected NewAddExpertPresent createPresenter() {
        return new NewAddExpertPresent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_expert_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        Intent intent = getIntent();
        // The caller's list replaces the empty default; this has to happen before
        // initSearchAdapter, which hands mExperts to the search adapter.
        if (intent.hasExtra("experts")) {
            mExperts.clear();
            mExperts = intent.getParcelableArrayListExtra("experts");
        }
        topView.setFinishActivity(this);
        topView.setRightMenuRes(R.drawable.aar_ic_check);
        // The check button builds the result from one source only, chosen by whether a search is
        // active; when nothing is chosen it shows a toast and keeps the screen open.
        topView.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<ExpertBean> expertBeans = new ArrayList<>();
                if (TextUtils.isEmpty(searchText)) {
                    for (XNameNode item : listSelect) {
                        // For tree picks, the third argument is the node's court grade, which
                        // setList fills with the court code.
                        ExpertBean bean = new ExpertBean(item.getId(), item.getName(), item.getCourtGrade(), item.getLoginName());
                        expertBeans.add(bean);
                    }
                    if (expertBeans.size() == 0) {
                        CustomToast.showToast("请选择会议人员");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("experts", expertBeans);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    if (data == null || data.size() <= 0) {
                        CustomToast.showToast("请选择会议人员");
                        return;
                    }
                    // Walks each group's people and keeps those flagged selected; the bean takes
                    // the group's court id.
                    for (SearchExpertBean.DataBean.ListBeanX item : data) {
                        List<SearchExpertBean.DataBean.ListBeanX.ListBean> list = item.getList();
                        for (SearchExpertBean.DataBean.ListBeanX.ListBean l : list) {
                            if (l.isSelected()) {
                                ExpertBean bean = new ExpertBean(l.getId(), l.getName(), item.getCourtId(), l.getLoginName());
                                expertBeans.add(bean);
                            }
                        }
                    }
                    if (expertBeans.size() == 0) {
                        CustomToast.showToast("请选择会议人员");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("experts", expertBeans);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        initRecycleView();
        initSearchAdapter();
        // lx has to be set before the request below, because every later request passes it on.
        if (intent.hasExtra("type")) {
            lx = intent.getStringExtra("type");
        }
        // Starts the loading chain: setFirstList handles this reply and in turn requests the top
        // entry's children.
        mvpPresenter.getFirstList(lx);
    }

    private void initSearchAdapter() {
        data = new ArrayList<>();
        // Connects the search list to the shared data list and to this activity's load-more
        // callback.
        expertListAdapter = new ExpertListAdapter(R.layout.item_expert_search, data, mExperts);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(expertListAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        expertListAdapter.setLoadMoreView(customLoadMoreView);
        expertListAdapter.setEnableLoadMore(true);
        expertListAdapter.setOnLoadMoreListener(this, rvSearch);

        searchView.setEditHintText("请输入人员姓名");
        // Each search restarts at page 1 with 20 rows per page and clears earlier results before
        // the request goes out.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchText = searchView.getEditText();
                searchIndext = 1;
                searchLastPage = 1;
                data.clear();
                expertListAdapter.notifyDataSetChanged();
                mvpPresenter.getSearch(searchText, lx, searchIndext, 20);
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
                // Clearing the box ends search mode: searchText goes empty, so the check button
                // reads tree picks again, and the tree scroll view shows again.
                if (TextUtils.isEmpty(editable.toString())) {
                    searchText = "";
                    searchIndext = 1;
                    data.clear();
                    expertListAdapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    sl.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    /**
     * 初始化树形结构
     */
    private void initRecycleView() {
        // Four binders, one for each node kind: root, branch, leaf and person.
        adapter = new XTreeViewAdapter(list, Arrays.asList(new XRootViewBinder(),
                new XBranchViewBinder(), new XLeafViewBinder(), new XNameViewBinder())) {
            @Override
            public void toggleClick(XTreeViewBinder.ViewHolder holder, View view, boolean isExpand, XTreeNode treeNode) {
                // Opening a node may need a server fetch; closing only flips the adapter's last
                // toggled node and redraws.
                if (isExpand) {
                    addNewNode(treeNode);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }

            @Override
            public void toggled(XTreeViewBinder.ViewHolder holder, View view, boolean isExpand, XTreeNode xTreeNode) {
                // Rotates the node's arrow 90 degrees when the node is open and back to 0 when it
                // is closed.
                holder.findViewById(R.id.ivNode).setRotation(isExpand ? 90f : 0f);
            }

            @Override
            public void checked(XTreeViewBinder.ViewHolder holder, View view, boolean isExpand, XTreeNode xTreeNode) {

            }

            @Override
            public void itemClick(XTreeViewBinder.ViewHolder holder, View view, boolean isExpand, XTreeNode treeNode) {
                XLayoutItem value = treeNode.getValue();
                if (value instanceof XNameNode) {
                    XNameNode nameNode = (XNameNode) value;
                    // People already in mExperts were marked unselectable in setList, so taps on
                    // them do nothing.
                    if (!nameNode.isCanSelected()) {
                        return;
                    }
                    // A tap flips the person's flag, swaps the tick icon in place without a
                    // redraw, and keeps listSelect in step.
                    if (nameNode.isSelected()) {
                        nameNode.setSelected(false);
                        ((ImageView) holder.findViewById(R.id.iv_isSelected)).setImageResource(R.drawable.contacts_no_selected);
                        if (listSelect.contains(nameNode)) {
                            listSelect.remove(nameNode);
                        }
                    } else {
                        nameNode.setSelected(true);
                        ((ImageView) holder.findViewById(R.id.iv_isSelected)).setImageResource(R.drawable.contacts_selected);
                        listSelect.add(nameNode);
                    }

                } else {
                    // Non-person rows act like their toggle arrow, so tapping anywhere on the row
                    // opens or closes the node.
                    if (isExpand) {
                        addNewNode(treeNode);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                }
            }
        };
        rvAddExpert.setLayoutManager(new LinearLayoutManager(this));
        rvAddExpert.setAdapter(adapter);

    }

    /**
     * 加载子节点数据
     */
    private void addNewNode(final XTreeNode treeNode) {

        // Reads the node's court id and fyry, and sets isOpen when any child of an expected kind
        // already exists, meaning the children were loaded before. Example: a branch with one leaf
        // child only toggles, while a branch with no children triggers getList, whose reply comes
        // back through setList with this node.
        XLayoutItem value = treeNode.getValue();
        // These locals shadow the fields of the same name, so the header's kept values stay
        // untouched.
        String courtcode = "";
        String fyry = "";
        boolean isOpen = false;
        List<XTreeNode> childNodes = treeNode.getChildNodes();
        if (value instanceof XRootNode) {
            XRootNode rootNode = (XRootNode) value;

            courtcode = rootNode.getCourtId();
            String courtGrade = rootNode.getCourtGrade();
            fyry = rootNode.getAbbreviate();
            for (XTreeNode node : childNodes) {
                if (node.getValue() instanceof XBranchNode) {
                    isOpen = true;
                } else if (node.getValue() instanceof XNameNode) {
                    isOpen = true;
                }
            }
        } else if (value instanceof XBranchNode) {
            XBranchNode branchNode = (XBranchNode) value;

            courtcode = branchNode.getCourtId();
            String courtGrade = branchNode.getCourtGrade();
            fyry = branchNode.getAbbreviate();
            for (XTreeNode node : childNodes) {
                if (node.getValue() instanceof XLeafNode) {
                    isOpen = true;
                } else if (node.getValue() instanceof XNameNode) {
                    isOpen = true;
                }
            }
        } else if (value instanceof XLeafNode) {
            XLeafNode leafNode = (XLeafNode) value;

            courtcode = leafNode.getCourtId();
            String courtGrade = leafNode.getCourtGrade();
            fyry = leafNode.getAbbreviate();
            for (XTreeNode node : childNodes) {
                if (node.getValue() instanceof XNameNode) {
                    isOpen = true;
                }
            }
        } else if (value instanceof XNameNode) {
            XNameNode nameNode = (XNameNode) value;

            courtcode = nameNode.getCourtId();
            String courtGrade = nameNode.getCourtGrade();
            fyry = nameNode.getAbbreviate();
            for (XTreeNode node : childNodes) {
                if (node.getValue() instanceof XNameNode) {
                    isOpen = true;
                }
            }
        }
        if (!isOpen) {
            // The two blank arguments are sent as empty filters; the reply arrives in setList with
            // treeNode, which then opens the node.
            mvpPresenter.getList(courtcode, fyry, lx, "", "", treeNode);
        } else {
            adapter.lastToggleClickToggle();
        }

    }

    @Override
    public void handleError(com.sylavex.topline.Base.Error e) {
        super.handleError(e);
        // A failed later search page is asked for again on the next load more.
        if (!TextUtils.isEmpty(searchText) && searchIndext > 1) {
            // Example: if page 3 fails, searchIndext drops back to 2, so the next load more asks
            // for page 3 again; a failed first page leaves the index as it is.
            searchIndext--;
            expertListAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings, which clears the view fields and the header click
        // listener.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setList(List<XNewCourtBean.DataBean.ListBean> data, XTreeNode treeNode) {
        // An empty reply only shows a toast, so the clicked node stays closed with no children and
        // the next tap asks the server again.
        if (data == null || data.isEmpty()) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        // The first row decides the whole batch: type 1 makes every row a person node; otherwise
        // the first row's grade turns every row into a root, branch or leaf node.
        String flag = data.get(0).getType();
        if (flag.equals("1")) {

            for (XNewCourtBean.DataBean.ListBean bean : data) {
                XNameNode nameNode = new XNameNode(bean.getName());
                // Court grade is filled with the court code here, and for tree picks that value
                // later becomes the third argument of ExpertBean.
                nameNode.setCourtGrade(bean.getCourtcode());
                nameNode.setAbbreviate(bean.getFyry());
                nameNode.setCourtId(bean.getCourtcode());
                nameNode.setOnline(bean.isOnline());
                nameNode.setId(bean.getId());
                nameNode.setLoginName(bean.getLoginName());
                // People chosen before this screen opened are matched by id and cannot be picked
                // again.
                if (mExperts.size()>0){
                    for (ExpertBean expertBean : mExperts){
                        if (expertBean.id.equals(bean.getId())){
                            nameNode.setCanSelected(false);
                            break;
                        }
                    }
                }
                XTreeNode nameTreeNode = new XTreeNode(nameNode);
                // A null treeNode means the reply is for the top level, so the nodes go into list;
                // otherwise they become children of the clicked node.
                if (treeNode == null) {
                    list.add(nameTreeNode);
                } else {
                    treeNode.addChild(nameTreeNode);
                }
            }
            if (treeNode == null) {
                adapter.notifyData(list);
            } else {
                // Flips the last clicked node open, then redraws from list so the new children
                // appear.
                adapter.lastToggleClickToggle();
                adapter.notifyData(list);
            }
        } else {

            String grade = data.get(0).getGrade();
            // A grade other than 1, 2 or 3 matches no case, so nothing is added or redrawn.
            switch (grade) {
                case "1":
                    for (XNewCourtBean.DataBean.ListBean bean : data) {
                        XRootNode rootNode = new XRootNode(bean.getName());
                        rootNode.setCourtGrade(bean.getGrade());
                        rootNode.setCourtId(bean.getCourtcode());
                        rootNode.setAbbreviate(bean.getFyry());
                        XTreeNode rootTreeNode = new XTreeNode(rootNode);
                        if (treeNode == null) {
                            list.add(rootTreeNode);
                        } else {
                            treeNode.addChild(rootTreeNode);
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
                    for (XNewCourtBean.DataBean.ListBean bean : data) {
                        XBranchNode branchNode = new XBranchNode(bean.getName());
                        branchNode.setCourtGrade(bean.getGrade());
                        branchNode.setAbbreviate(bean.getFyry());
                        branchNode.setCourtId(bean.getCourtcode());
                        XTreeNode branchTreeNode = new XTreeNode(branchNode);
                        if (treeNode == null) {
                            list.add(branchTreeNode);
                        } else {
                            treeNode.addChild(branchTreeNode);
                        }
                    }
                    if (treeNode == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case "3":

                    for (XNewCourtBean.DataBean.ListBean bean : data) {
                        XLeafNode leafNode = new XLeafNode(bean.getName());
                        leafNode.setCourtGrade(bean.getGrade());
                        leafNode.setAbbreviate(bean.getFyry());
                        leafNode.setCourtId(bean.getCourtcode());
                        XTreeNode leafTreeNode = new XTreeNode(leafNode);
                        if (treeNode == null) {
                            list.add(leafTreeNode);
                        } else {
                            treeNode.addChild(leafTreeNode);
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
    public void setFirstList(List<XNewCourtBean.DataBean.ListBean> data) {
        // A null reply shows a toast; an empty list does nothing and leaves courtName empty, so a
        // later header tap shows the network toast.
        if (data == null) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        if (data != null & data.size() > 0) {
            // Only the first row is used: its name labels the header, and its court code and fyry
            // are kept for reloading. The header opens at once, and its children are requested
            // with a null tree node, so they land in list.
            courtName = data.get(0).getName();
            tvParentName.setText(courtName);
            courtcode = data.get(0).getCourtcode();
            fyry = data.get(0).getFyry();
            ivParentNode.setRotation(90);

            isExpande = true;
            mvpPresenter.getList(courtcode, fyry, lx, "", "", null);
        }
    }

    @Override
    public void setSearch(SearchExpertBean.DataBean data) {
        // Any reply hides the tree and shows the search results in its place.
        sl.setVisibility(View.GONE);
        // last is the final page number; onLoadMoreRequested compares it with searchIndext.
        searchLastPage = data.getLast();
        if (data.getList() != null && data.getList().size() > 0) {
            // Page 1 points the adapter at the shared list and turns load more off when one page
            // does not fill the screen; later pages append rows and end the loading state.
            if (searchIndext == 1) {
                this.data.addAll(data.getList());
                this.expertListAdapter.setNewData(this.data);
                this.expertListAdapter.disableLoadMoreIfNotFullPage(rvSearch);
                emptyView.setVisibility(View.GONE);
            } else {
                this.data.addAll(data.getList());
                expertListAdapter.notifyDataSetChanged();
                expertListAdapter.loadMoreComplete();
            }
        } else {
            // An empty page, whether first or later, ends load more and shows the empty view.
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }

    }


    @OnClick(R.id.llParent)
    public void onViewClicked() {
        if (TextUtils.isEmpty(courtName)) {//出现这种情况的时候，最大的可能就是没请求到数据
            CustomToast.showToastLong("网络或服务器异常");
            return;
        }
        // Collapsing discards the whole tree, so expanding again reloads the top level from the
        // server. Tree picks in listSelect are discarded with it.
        if (isExpande) {
            isExpande = false;
            ivParentNode.setRotation(0);
            list.clear();
            listSelect.clear();
            adapter.notifyData(list);

        } else {
            // Reopening requests the top entry's children again, using the kept court code and
            // fyry.
            ivParentNode.setRotation(90);
            isExpande = true;
            mvpPresenter.getList(courtcode, fyry, lx, "", "", null);

        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Example: with last = 3 after page 1, the next two scrolls request pages 2 and 3; once at
        // page 3, the list ends and shows the end view.
        if (searchIndext >= searchLastPage) {
            expertListAdapter.loadMoreEnd(false);
        } else {
            searchIndext++;
            mvpPresenter.getSearch(searchText, lx, searchIndext, 20);

        }
    }
}
