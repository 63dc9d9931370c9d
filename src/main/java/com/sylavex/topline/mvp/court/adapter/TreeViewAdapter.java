/*
 * Adapts the court tree to BaseTreeViewAdapter. Each row's layout comes from its node's content,
 * and a binder supplies the view ids, creates the holder and fills it. Toggling refreshes the
 * list.
 */
package com.sylavex.topline.mvp.court.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.mvp.court.casetree.bean.TreeNode;
import com.sylavex.topline.mvp.court.casetree.bean.TreeViewBinder;
import com.sylavex.topline.mvp.experlist.treelib.BaseTreeViewAdapter;

import java.util.List;

/**
 * 法院树列表适配器（见 BaseTreeViewAdapter），每层用布局 id 对应的 TreeViewBinder 绑定。点勾选控件
 * 只调 checked（isChecked 恒为 true），勾选状态由调用方管。
 */
public abstract class TreeViewAdapter extends BaseTreeViewAdapter<TreeNode, TreeViewBinder, TreeViewBinder.ViewHolder> {

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        super(nodes, viewBinders, TreeViewBinder.ViewHolder.class);
    }

    /** 展开或收起最近一次点击的节点并刷新列表。 */
    @Override
    public void lastToggleClickToggle() {
        // Calls refresh after the base toggle, so the shown rows follow the new expand state.
        super.lastToggleClickToggle();
        refresh();
    }

    @Override
    protected void onCheckClick(TreeViewBinder.ViewHolder h, View v, TreeNode node) {
        checked(h, v, true, node);
    }

    @Override
    protected int layoutId(TreeNode node) {
        // Reads the layout from the node's content, whose row layout is set by its node class.
        return node.getValue().getLayoutId();
    }

    @Override
    protected int[] ids(TreeViewBinder b) {
        // The order is layout, toggle, click, then check id; the toggle may be 0 for rows that
        // return 0 from getToggleId.
        return new int[]{b.getLayoutId(), b.getToggleId(), b.getClickId(), b.getCheckedId()};
    }

    @Override
    protected RecyclerView.ViewHolder create(TreeViewBinder b, View itemView) {
        return b.creatViewHolder(itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bind(TreeViewBinder b, RecyclerView.ViewHolder holder, int position, TreeNode node) {
        b.bindViewHolder(holder, position, node);
    }
}
