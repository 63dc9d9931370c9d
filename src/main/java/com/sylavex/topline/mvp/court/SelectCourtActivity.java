/*
 * Lets the user pick a court from a three-level tree and returns its id and name to the calling
 * activity. Startup fetches the top level with an empty id, shows the first entry as the header,
 * then fetches that court's children as root rows. Expanding a root or branch row fetches the next
 * level through the presenter, whose callbacks attach the children to the tapped TreeNode and then
 * toggle the adapter. Checking a row, or tapping the header's check view, ends the activity with
 * RESULT_OK and the courtId and courtName extras.
 */
package com.sylavex.topline.mvp.court;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.court.adapter.TreeViewAdapter;
import com.sylavex.topline.mvp.court.casetree.BranchNode;
import com.sylavex.topline.mvp.court.casetree.BranchViewBinder;
import com.sylavex.topline.mvp.court.casetree.LeafNode;
import com.sylavex.topline.mvp.court.casetree.LeafViewBinder;
import com.sylavex.topline.mvp.court.casetree.RootNode;
import com.sylavex.topline.mvp.court.casetree.RootViewBinder;
import com.sylavex.topline.mvp.court.casetree.bean.LayoutItem;
import com.sylavex.topline.mvp.court.casetree.bean.NewCourtBean;
import com.sylavex.topline.mvp.court.casetree.bean.TreeNode;
import com.sylavex.topline.mvp.court.casetree.bean.TreeViewBinder;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectCourtActivity extends MvpActivity<SelectCourtPresent> implements SelectCourtView {
    /**
     * Whether the header row is expanded, kept in step with the arrow rotation of 90 or 0 degrees.
     */
    private boolean isExpande = false;
    @BindView(R.id.rv_tree)
    RecyclerView rvTree;
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    @BindView(R.id.ivCheck)
    TextView ivCheck;
    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    @BindView(R.id.llParent)
    RelativeLayout llParent;
    private TreeViewAdapter adapter;
    /**
     * Rows of the tree; this same list instance is given to the adapter and passed again to
     * notifyData, so clearing it empties the tree.
     */
    private List<TreeNode> list = new ArrayList<>();
    /**
     * Id and name of the first court from the initial request; both stay null until that request
     * returns data.
     */
    private String id;
    private String courtName;
    Unbinder unbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_court);
        // Views must be bound before topView or the RecyclerView is used; the returned Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        initAdapter();
        // An empty id asks the shared endpoint for the top level; the result arrives in
        // setCourtList.
        mvpPresenter.getCourtList("");
    }


    @Override
    protected SelectCourtPresent createPresenter() {
        return new SelectCourtPresent(this,this);
    }

    @Override
    public void setCourtList(List<NewCourtBean.DataBean> dataBeanList) {
        // Only the first entry becomes the header; a null or empty list leaves courtName null, so
        // header clicks later show the error toast.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            courtName = dataBeanList.get(0).getName();
            tvParentName.setText(courtName);
            id = dataBeanList.get(0).getId();
            ivParentNode.setRotation(90f);
            isExpande=true;
            mvpPresenter.getRootCourtList(id);
        }
    }
    @Override
    public void setRootCourtList(List<NewCourtBean.DataBean> courtList) {
        // The rows are rebuilt on every load, so expanding the header again replaces them instead
        // of appending duplicates.
        list.clear();
        for (NewCourtBean.DataBean dataBean : courtList) {
            RootNode rootNode = new RootNode(dataBean.getName());
            // Grade strings drive addNewNode: "1" marks a root, "2" a branch, "3" a leaf.
            rootNode.setCourtGrade("1");
            rootNode.setCourtId(dataBean.getId());
            TreeNode treeNode = new TreeNode(rootNode);
            list.add(treeNode);
            adapter.notifyData(list);
        }
    }

    /**
     * Adds the fetched courts as grade "2" children of the tapped root, and only then applies the
     * adapter toggle, so the expansion shows the new children.
     */
    @Override
    public void setBranchCourtList(List<NewCourtBean.DataBean> courtList, TreeNode rootNode) {
        for (NewCourtBean.DataBean dataBean : courtList) {
            BranchNode branchNode = new BranchNode(dataBean.getName());
            branchNode.setCourtGrade("2");
            branchNode.setCourtId(dataBean.getId());
            rootNode.addChild(new TreeNode(branchNode));
        }
        adapter.lastToggleClickToggle();
    }

    /**
     * The same as setBranchCourtList one level down: the fetched courts become grade "3" children
     * of the tapped branch.
     */
    @Override
    public void setLeafCourtList(List<NewCourtBean.DataBean> courtList, TreeNode branchNode) {
        for (NewCourtBean.DataBean dataBean : courtList) {
            LeafNode leafNode = new LeafNode(dataBean.getName());
            leafNode.setCourtGrade("3");
            leafNode.setCourtId(dataBean.getId());
            branchNode.addChild(new TreeNode(leafNode));
        }
        adapter.lastToggleClickToggle();
    }
    @OnClick({R.id.iv_parent_Node, R.id.tv_parent_Name})
    public void onViewClicked() {
        // An empty name means the first load never succeeded, so there is no id to fetch with.
        if (TextUtils.isEmpty(courtName)){
            CustomToast.showToastLong("网络或服务器异常");
            return;
        }
        // Collapsing clears the rows locally, while expanding always fetches the roots again.
        if (isExpande) {
            isExpande  = false;
            ivParentNode.setRotation(0f);
            list.clear();
            adapter.notifyData(list);
        } else {
            ivParentNode.setRotation(90f);
            isExpande = true;
            mvpPresenter.getRootCourtList(id);
        }
    }
    private void initAdapter() {
        // The three binders render the root, branch and leaf rows; toggleClick and itemClick share
        // the same expand and collapse logic.
        adapter = new TreeViewAdapter(list, Arrays.asList(new RootViewBinder(), new BranchViewBinder(), new LeafViewBinder())) {
            @Override
            public void toggleClick(TreeViewBinder.ViewHolder holder, View view, boolean isExpand, TreeNode treeNode) {
                // On expand the children may still need fetching, so addNewNode decides; on
                // collapse the toggle is applied at once and the list is redrawn.
                if (isExpand) {
                    addNewNode(treeNode);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }

            @Override
            public void toggled(TreeViewBinder.ViewHolder holder, View view, boolean isExpand, TreeNode treeNode) {
                View ivNode = holder.findViewById(R.id.ivNode);
                ivNode.setRotation(isExpand ? 90f : 0f);
            }

            @Override
            public void checked(TreeViewBinder.ViewHolder holder, View view, boolean isChecked, TreeNode treeNode) {
                // Takes the name and id from whichever node type was checked; any other value type
                // sends null extras.
                LayoutItem contentData = treeNode.getValue();
                String name = null;
                String courtId = null;
                if (contentData instanceof RootNode) {
                    name = ((RootNode) contentData).getName();
                    courtId = ((RootNode) contentData).getCourtId();
                } else if (contentData instanceof BranchNode) {
                    name = ((BranchNode) contentData).getName();
                    courtId = ((BranchNode) contentData).getCourtId();
                } else if (contentData instanceof LeafNode) {
                    name = ((LeafNode) contentData).getName();
                    courtId = ((LeafNode) contentData).getCourtId();
                }
                Intent intent = new Intent();
                intent.putExtra("courtId", courtId);
                intent.putExtra("courtName", name);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void itemClick(TreeViewBinder.ViewHolder holder, View view, boolean isExpand, TreeNode treeNode) {
                if (isExpand) {
                    addNewNode(treeNode);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }
        };
        rvTree.setLayoutManager(new LinearLayoutManager(this));
        rvTree.setAdapter(adapter);
    }
    /**
     * The binding throws if it is cleared twice, so unbind is called only here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder!=null){
            unbinder.unbind();
        }
    }
    /**
     * Decides whether expanding treeNode needs a request. If the node already has children of the
     * next level, the toggle is applied directly. For example, a root with grade "1" and no
     * BranchNode children maps to grade 2 and calls getBranchCourtList, and the toggle then
     * happens in setBranchCourtList.
     */
    private void addNewNode(TreeNode treeNode) {
        // This local id hides the header id field.
        String id = "";
        String courtGrade = "";
        Object contentData = treeNode.getValue();
        List<TreeNode> childNodes = treeNode.getChildNodes();
        boolean isCourt = false;
        if (contentData instanceof RootNode) {
            id = ((RootNode) contentData).getCourtId();
            courtGrade = ((RootNode) contentData).getCourtGrade();
            for (TreeNode node : childNodes) {
                if (node.getValue() instanceof BranchNode) {
                    isCourt = true;
                }
            }
        } else if (contentData instanceof BranchNode) {
            id = ((BranchNode) contentData).getCourtId();
            courtGrade = ((BranchNode) contentData).getCourtGrade();
            for (TreeNode node : childNodes) {
                if (node.getValue() instanceof LeafNode) {
                    isCourt = true;
                }
            }
        } else if (contentData instanceof LeafNode) {
            id = ((LeafNode) contentData).getCourtId();
            courtGrade = ((LeafNode) contentData).getCourtGrade();
            for (TreeNode node : childNodes) {
                if (node.getValue() instanceof LeafNode) {
                    isCourt = true;
                }
            }
        }
        if (!isCourt) {
            int grade = -1;
            // The grade is mapped to the number of levels below it: "1" gives 2, "2" gives 1 and
            // "3" gives 0. A leaf (0) or an unknown grade (-1) sends no request.
            switch (courtGrade) {
                case "1":
                    grade = 2;
                    break;
                case "2":
                    grade = 1;
                    break;
                case "3":
                    grade = 0;
                    break;
                default:
                    break;
            }
            switch (grade) {
                case 0:
                    break;
                case 1:
                    mvpPresenter.getLeafCourtList(id,treeNode);
                    break;
                case 2:
                    mvpPresenter.getBranchCourtList(id,treeNode);
                    break;
                default:
                    break;
            }
        } else {
            adapter.lastToggleClickToggle();
        }
    }
    /**
     * Picks the header court itself; both extras are null if the first load returned no data.
     */
    @OnClick(R.id.ivCheck)
    public void ivCheck() {
        Intent intent = new Intent();
        intent.putExtra("courtId",id);
        intent.putExtra("courtName",courtName);
        setResult(RESULT_OK,intent);
        finish();
    }
}
