/*
 * Shows an address book as a tree that is loaded from the server one level at a time, plus a paged
 * name search shown in a separate list. On creation the tree adapter and the search adapter are
 * set up, then the presenter fetches the first entry. setFirstList fills the header row from that
 * entry and requests its children. Each later expansion calls getList with the tapped node so that
 * setList can attach the results under it. The tree lives in the shared list field, which setList,
 * onViewClicked and the adapter all read and change. The search click resets the search state
 * (searchText, searchIndext, searchLastPage, data), onLoadMoreRequested advances it, and setSearch
 * appends each page.
 */
package com.sylavex.topline.mvp.mainFragment.addressbook;

import android.content.Context;
import android.content.Intent;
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
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MessageActivity;
import com.sylavex.topline.beans.OnLineUserBean;
import com.sylavex.topline.mvp.mainFragment.addressbook.abbean.BBranchNode;
import com.sylavex.topline.mvp.mainFragment.addressbook.abbean.BLeafNode;
import com.sylavex.topline.mvp.mainFragment.addressbook.abbean.BNameNode;
import com.sylavex.topline.mvp.mainFragment.addressbook.abbean.BNewCourtBean;
import com.sylavex.topline.mvp.mainFragment.addressbook.abbean.BRootNode;
import com.sylavex.topline.mvp.mainFragment.addressbook.abbean.BSearchExpertBean;
import com.sylavex.topline.mvp.mainFragment.addressbook.abtreelib.BLayoutItem;
import com.sylavex.topline.mvp.mainFragment.addressbook.abtreelib.BTreeNode;
import com.sylavex.topline.mvp.mainFragment.addressbook.abtreelib.BTreeViewAdapter;
import com.sylavex.topline.mvp.mainFragment.addressbook.abtreelib.BTreeViewBinder;
import com.sylavex.topline.mvp.mainFragment.addressbook.abviewbind.BBranchViewBinder;
import com.sylavex.topline.mvp.mainFragment.addressbook.abviewbind.BLeafViewBinder;
import com.sylavex.topline.mvp.mainFragment.addressbook.abviewbind.BNameViewBinder;
import com.sylavex.topline.mvp.mainFragment.addressbook.abviewbind.BRootViewBinder;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.SearchView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the presenter's view callback target and as the load-more listener of the search list.
 */
public class AddtressBookFragment extends MvpFragment<AddtressBookPresent> implements AddtressBookView, BaseQuickAdapter.RequestLoadMoreListener {
    Context mContext;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    @BindView(R.id.llParent)
    RelativeLayout llParent;
    @BindView(R.id.rv_add_expert)
    RecyclerView rvAddExpert;
    @BindView(R.id.sl)
    ScrollView sl;

    /**
     * courtcode, fyry and courtName are copied from the first entry in setFirstList. onViewClicked
     * reuses them to request the top level again, and an empty courtName means that first load
     * never arrived.
     */
    private String courtcode;
    private String fyry;
    private String courtName;
    /**
     * State of the header row; true once setFirstList has requested the top level, false after the
     * header collapses the tree.
     */
    private boolean isExpande;
    /**
     * Backing list of the search adapter. The same instance is handed to setNewData on page 1, so
     * later pages appended here show up after notifyDataSetChanged.
     */
    private List<BSearchExpertBean.DataBean.ListBeanX> data;
    Unbinder unbinder;
    private BTreeViewAdapter adapter;
    /**
     * Top-level tree nodes. Deeper nodes hang off these through addChild, so clearing this list
     * drops the whole loaded tree.
     */
    private List<BTreeNode> list = new ArrayList<>();
    boolean isFirst = true;
    boolean isOpenAll = false;
    private BExpertListAdapter expertListAdapter;
    private List<BNameNode> listSelect = new ArrayList<>();

    /**
     * searchIndext is the page last requested, counting from 1. searchLastPage is the last page
     * number reported by the server, and onLoadMoreRequested stops once the two meet.
     */
    int searchIndext = 1;//搜索分页
    int searchLastPage = 1;
    private String searchText = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_address_book_layout, null);

        // Binding must happen before View() and initSearchAdapter, because both use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        mContext = this.getContext();

        // The tree adapter has to exist before getFirstList, since its reply flows through
        // setFirstList into getList and setList, which call adapter.
        View();
        initSearchAdapter();
        mvpPresenter.getFirstList();

        return view;
    }


    @Override
    protected AddtressBookPresent createPresenter() {
        return new AddtressBookPresent(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields once the view hierarchy is gone.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * Wires the search list with load-more paging at 20 rows per request, and connects the search
     * view's button and text watcher to the search state.
     */
    private void initSearchAdapter() {
        data = new ArrayList<>();
        expertListAdapter = new BExpertListAdapter(R.layout.item_expert_search, data);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(expertListAdapter);

        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        expertListAdapter.setLoadMoreView(customLoadMoreView);
        expertListAdapter.setEnableLoadMore(true);
        // Scrolling to the end of rvSearch calls onLoadMoreRequested on this fragment.
        expertListAdapter.setOnLoadMoreListener(this, rvSearch);

        searchView.setEditHintText("请输入人员名称");

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //搜索
                searchText = searchView.getEditText();
                searchIndext = 1;
                searchLastPage = 1;
                data.clear();
                expertListAdapter.notifyDataSetChanged();
                mvpPresenter.getSearch(searchText, searchIndext, 20);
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
                // Clearing the text resets the search and brings back the tree container sl, which
                // setSearch hides. searchLastPage is left as is here and is reset on the next
                // search click.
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
     * Builds the tree adapter over list with four binders for the four node kinds, and overrides
     * its callbacks to load children on demand.
     */
    private void View() {
        adapter = new BTreeViewAdapter(list, Arrays.asList(
                new BRootViewBinder(),
                new BBranchViewBinder(),
                new BLeafViewBinder(),
                new BNameViewBinder())) {
            @Override
            public void toggleClick(BTreeViewBinder.ViewHolder holder, View view, boolean expande, BTreeNode node) {
                if (expande) {
                    addNewNode(node);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }

            }

            @Override
            public void toggled(BTreeViewBinder.ViewHolder holder, View view, boolean expande, BTreeNode node) {
                // Turns the arrow icon 90 degrees when the node is expanded and back to 0 when it
                // is collapsed.
                View imageView = holder.findViewById(R.id.ivNode);
                imageView.setRotation(expande ? 90 : 0);
            }

            @Override
            public void checked(BTreeViewBinder.ViewHolder holder, View view, boolean expande, BTreeNode node) {

            }

            @Override
            public void itemClick(BTreeViewBinder.ViewHolder holder, View view, boolean expande, BTreeNode node) {

                BLayoutItem value = node.getValue();

                if (value instanceof BNameNode) {

                    Intent intent = new Intent(mContext, MessageActivity.class);
                    OnLineUserBean user = new OnLineUserBean();
                    BNameNode bNameNode = (BNameNode) value;
                    user.cuserid = bNameNode.getId();
                    user.userName = bNameNode.getName();
                    intent.putExtra("user", user);
                    startActivity(intent);

                } else {
                    if (expande) {
                        addNewNode(node);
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
     * Decides whether a node's children are already loaded. Each node kind counts as loaded when
     * it has a child of the kind a fetch for it would add: root needs a BBranchNode child, branch
     * needs a BLeafNode or BNameNode child, and leaf or name needs a BNameNode child. If none is
     * found, the node's courtId and abbreviate are sent as courtcode and fyry with the node as
     * parent, and setList performs the toggle after attaching. For example, a root with no
     * children fetches, while a root already holding branch nodes just toggles.
     */
    private void addNewNode(BTreeNode node) {
        BLayoutItem value = node.getValue();
        List<BTreeNode> childNodes = node.getChildNodes();
        boolean isToggle = false;
        String courtId = "";
        String grade = "";

        if (value instanceof BRootNode) {
            BRootNode bRootNode = (BRootNode) value;
            courtId = bRootNode.getCourtId();
            grade = bRootNode.getAbbreviate();

            for (BTreeNode node1 : childNodes) {
                BLayoutItem value1 = node1.getValue();
                if (value1 instanceof BBranchNode) {
                    isToggle = true;
                }
            }

        } else if (value instanceof BBranchNode) {
            BBranchNode bBranchNode = (BBranchNode) value;
            courtId = bBranchNode.getCourtId();
            grade = bBranchNode.getAbbreviate();

            for (BTreeNode getNode1 : childNodes) {
                BLayoutItem value1 = getNode1.getValue();
                if (value1 instanceof BLeafNode || value1 instanceof BNameNode) {
                    isToggle = true;
                }
            }

        } else if (value instanceof BLeafNode) {
            BLeafNode bLeafNode = (BLeafNode) value;
            courtId = bLeafNode.getCourtId();
            grade = bLeafNode.getAbbreviate();

            for (BTreeNode getNode1 : childNodes) {
                BLayoutItem value1 = getNode1.getValue();
                if (value1 instanceof BNameNode) {
                    isToggle = true;
                }
            }

        } else if (value instanceof BNameNode) {

            BNameNode bNameNode = (BNameNode) value;
            courtId = bNameNode.getCourtId();
            grade = bNameNode.getAbbreviate();

            for (BTreeNode getNode1 : childNodes) {
                BLayoutItem value1 = getNode1.getValue();
                if (value1 instanceof BNameNode) {
                    isToggle = true;
                }
            }
        }

        // A value of none of the four kinds leaves courtId and grade as "", and then the request
        // goes out with those empty values.
        if (isToggle == false) {
            if (grade.equals("1")) {
                mvpPresenter.getList(courtId, grade, "", "", node);
            } else {
                mvpPresenter.getList(courtId, grade, "", "", node);
            }
        } else {
            adapter.lastToggleClickToggle();
        }
    }


    @Override
    public void setList(List<BNewCourtBean.DataBean.ListBean> listData, BTreeNode parentNode) {

        if (listData == null || listData.isEmpty()) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }

        /**
         * type 1为人员，其他为法院
         * grade 1为最顶层法院，2为中级法院，3为基层法院
         */
        if (listData.get(0).getType().equals("1")) {
            for (BNewCourtBean.DataBean.ListBean bean : listData) {
                // Each person keeps its fyry as abbreviate, its courtcode as courtId and its id,
                // which itemClick later sends to MessageActivity.
                BNameNode name2 = new BNameNode(bean.getName());
                name2.setCourtGrade(bean.getGrade());
                name2.setAbbreviate(bean.getFyry());
                name2.setCourtId(bean.getCourtcode());
                name2.setId(bean.getId());
                name2.setOnline(bean.isOnline());
                BTreeNode<BNameNode> dTreeBranch = new BTreeNode<>(name2);
                if (parentNode == null) {
                    list.add(dTreeBranch);
                } else {
                    parentNode.addChild(dTreeBranch);
                }
            }
            if (parentNode == null) {
                this.adapter.notifyData(list);
            } else {
                adapter.lastToggleClickToggle();
                adapter.notifyData(list);
            }

        } else {
            int courtGrade = -1;
            // Maps the grade text to a node level: "1" to 0 (BRootNode), "2" to 1 (BBranchNode)
            // and "3" to 2 (BLeafNode). Any other value leaves -1, which no case below matches, so
            // nothing is added and nothing is refreshed.
            String grade = listData.get(0).getGrade();
            switch (grade) {
                case "1":
                    courtGrade = 0;
                    break;
                case "2":
                    courtGrade = 1;
                    break;
                case "3":
                    courtGrade = 2;
                    break;
            }

            switch (courtGrade) {
                case 0:
                    for (BNewCourtBean.DataBean.ListBean bean : listData) {
                        BRootNode rootNode = new BRootNode(bean.getName());
                        rootNode.setCourtGrade(bean.getGrade());
                        rootNode.setCourtId(bean.getCourtcode());
                        rootNode.setAbbreviate(bean.getFyry());
                        BTreeNode<BRootNode> root1 = new BTreeNode<>(rootNode);
                        if (parentNode == null) {
                            list.add(root1);
                        } else {
                            parentNode.addChild(root1);
                        }
                    }

                    if (parentNode == null) {
                        this.adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }

                    break;
                case 1:
                    for (BNewCourtBean.DataBean.ListBean bean : listData) {
                        BBranchNode bBranchNode = new BBranchNode(bean.getName());
                        bBranchNode.setCourtGrade(bean.getGrade());
                        bBranchNode.setAbbreviate(bean.getFyry());
                        bBranchNode.setCourtId(bean.getCourtcode());
                        BTreeNode<BBranchNode> parent2 = new BTreeNode<>(bBranchNode);
                        if (parentNode == null) {
                            list.add(parent2);
                        } else {
                            parentNode.addChild(parent2);
                        }
                    }

                    if (parentNode == null) {
                        this.adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }

                    break;
                case 2:
                    for (BNewCourtBean.DataBean.ListBean bean : listData) {
                        BLeafNode leafNode = new BLeafNode(bean.getName());
                        leafNode.setCourtGrade(bean.getGrade());
                        leafNode.setAbbreviate(bean.getFyry());
                        leafNode.setCourtId(bean.getCourtcode());
                        BTreeNode<BLeafNode> parent3 = new BTreeNode<>(leafNode);
                        if (parentNode == null) {
                            list.add(parent3);
                        } else {
                            parentNode.addChild(parent3);
                        }
                    }

                    if (parentNode == null) {
                        this.adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }

                    break;
            }

        }
    }

    @Override
    public void setFirstList(List<BNewCourtBean.DataBean.ListBean> listData) {

        if (listData == null) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        if (listData != null & listData.size() > 0) {
            courtName = listData.get(0).getName();
            tvParentName.setText(courtName);
            courtcode = listData.get(0).getCourtcode();
            fyry = listData.get(0).getFyry();
            ivParentNode.setRotation(90);
            isExpande = true;
            mvpPresenter.getList(courtcode, fyry, "", "", null);
        }

    }

    @Override
    public void setSearch(final BSearchExpertBean.DataBean data) {

        sl.setVisibility(View.GONE);

        searchLastPage = data.getLast();

        if (data.getList() == null || data.getList().size() <= 0) {
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (searchIndext == 1) {
                this.data.addAll(data.getList());
                expertListAdapter.setNewData(this.data);
                expertListAdapter.disableLoadMoreIfNotFullPage(rvSearch);
                emptyView.setVisibility(View.GONE);
            } else {
                this.data.addAll(data.getList());
                expertListAdapter.notifyDataSetChanged();
                expertListAdapter.loadMoreComplete();
            }
        }
    }

    @OnClick(R.id.llParent)
    public void onViewClicked() {

        if (TextUtils.isEmpty(courtName)) {
            CustomToast.showToastLong("网络或服务器异常");
            return;
        }

        if (isExpande) {
            isExpande = false;
            ivParentNode.setRotation(0);
            list.clear();
            adapter.notifyData(list);
        } else {
            ivParentNode.setRotation(90);
            isExpande = true;
            mvpPresenter.getList(courtcode, fyry, "", "", null);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (searchIndext >= searchLastPage) {
            expertListAdapter.loadMoreEnd(false);
        } else {
            searchIndext++;
            mvpPresenter.getSearch(searchText, searchIndext, 20);
        }
    }
}
