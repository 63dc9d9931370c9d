/*
 * Plugs BaseTreeViewBinder into the generic tree adapter. Each node's value supplies the layout
 * id, and the binder's four TreeLayoutItem ids fill the layout, toggle, click and check slots in
 * that order.
 */
package com.sylavex.topline.mvp.experlist.treelib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 行绑定是 BaseTreeViewBinder、节点值是 TreeLayoutItem 的树形列表适配器（通讯录、联系人、通知选人、管辖法庭树）。
 */
public abstract class BinderTreeViewAdapter<N extends BaseTreeNode>
        extends BaseTreeViewAdapter<N, BaseTreeViewBinder, BaseTreeViewBinder.ViewHolder> {

    public BinderTreeViewAdapter(List<N> nodes, List<? extends BaseTreeViewBinder> viewBinders) {
        super(nodes, viewBinders, BaseTreeViewBinder.ViewHolder.class);
    }

    @Override
    protected int layoutId(N node) {
        // Throws ClassCastException if a node's value is not a TreeLayoutItem.
        return ((TreeLayoutItem) node.getValue()).getLayoutId();
    }

    @Override
    protected int[] ids(BaseTreeViewBinder b) {
        // The order matters because the base adapter reads index 0 as layout, 1 as toggle, 2 as
        // click and 3 as check.
        return new int[]{b.getLayoutId(), b.getToggleId(), b.getClickId(), b.getCheckedId()};
    }

    @Override
    protected RecyclerView.ViewHolder create(BaseTreeViewBinder b, View itemView) {
        return b.creatViewHolder(itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bind(BaseTreeViewBinder b, RecyclerView.ViewHolder holder, int position, N node) {
        b.bindViewHolder(holder, position, node);
    }
}
