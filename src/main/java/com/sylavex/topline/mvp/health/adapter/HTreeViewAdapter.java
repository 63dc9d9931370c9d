/*
 * Feeds health-statistics court nodes to the generic tree adapter. Each node's value gives the
 * layout id, and the binder with that same layout id builds and fills the row.
 */
package com.sylavex.topline.mvp.health.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.mvp.experlist.treelib.BaseTreeViewAdapter;
import com.sylavex.topline.mvp.health.casetree.bean.HTreeNode;
import com.sylavex.topline.mvp.health.casetree.bean.HTreeViewBinder;

import java.util.List;

/**
 * 健康统计法院树列表适配器（见 BaseTreeViewAdapter），每层用布局 id 对应的 HTreeViewBinder 绑定；
 * 行上没有勾选控件。
 */
public abstract class HTreeViewAdapter extends BaseTreeViewAdapter<HTreeNode, HTreeViewBinder, HTreeViewBinder.ViewHolder> {

    public HTreeViewAdapter(List<HTreeNode> nodes, List<? extends HTreeViewBinder> viewBinders) {
        super(nodes, viewBinders, HTreeViewBinder.ViewHolder.class);
    }

    /** 展开或收起最近一次点击的节点并刷新列表。 */
    @Override
    public void lastToggleClickToggle() {
        // Refreshes even when no node has been clicked yet; in that case the list is only
        // flattened again.
        super.lastToggleClickToggle();
        refresh();
    }

    @Override
    protected int layoutId(HTreeNode node) {
        return node.getValue().getLayoutId();
    }

    @Override
    protected int[] ids(HTreeViewBinder b) {
        // The check slot is fixed at 0, so no check listener is attached, whatever check id the
        // binder declares.
        return new int[]{b.getLayoutId(), b.getToggleId(), b.getClickId(), 0};
    }

    @Override
    protected RecyclerView.ViewHolder create(HTreeViewBinder b, View itemView) {
        return b.creatViewHolder(itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bind(HTreeViewBinder b, RecyclerView.ViewHolder holder, int position, HTreeNode node) {
        b.bindViewHolder(holder, position, node);
    }
}
