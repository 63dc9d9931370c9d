/*
 * Connects XTreeViewBinder rows to the generic tree adapter, taking layout ids from each node's
 * value and the four view ids from the binder. After the base binding it overwrites each row's
 * left padding according to depth. Its lastToggleClickToggle both toggles the stored node and
 * flattens the list again, so callers need no separate refresh.
 */
package com.sylavex.topline.mvp.experlist.treelib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 专家列表树的列表适配器（见 BaseTreeViewAdapter）：行按层级缩进；lastToggleClickToggle 切换后自己刷新
 * （子节点已加载时调用方只调这一句）。
 */
public abstract class XTreeViewAdapter extends BaseTreeViewAdapter<XTreeNode, XTreeViewBinder, XTreeViewBinder.ViewHolder> {

    public XTreeViewAdapter(List<XTreeNode> nodes, List<? extends XTreeViewBinder> viewBinders) {
        super(nodes, viewBinders, XTreeViewBinder.ViewHolder.class);
    }

    /** 展开或收起最近一次点击的节点并刷新。 */
    @Override
    public void lastToggleClickToggle() {
        // If no node has been clicked yet, nothing is toggled and no refresh happens.
        if (lastToggleNode != null) {
            super.lastToggleClickToggle();
            refresh();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // 按层级缩进
        View item = holder.itemView;
        // Left padding is getHeight() × 16 dp; for example, 2 at density 3.0 gives 96 px. The int
        // cast drops any fraction, and the other three paddings are kept.
        item.setPadding((int) (getDisplayNodes().get(position).getHeight() * 16 * item.getResources().getDisplayMetrics().density),
                item.getPaddingTop(), item.getPaddingRight(), item.getPaddingBottom());
    }

    @Override
    protected int layoutId(XTreeNode node) {
        return node.getValue().getLayoutId();
    }

    @Override
    protected int[] ids(XTreeViewBinder b) {
        return new int[]{b.getLayoutId(), b.getToggleId(), b.getClickId(), b.getCheckedId()};
    }

    @Override
    protected RecyclerView.ViewHolder create(XTreeViewBinder b, View itemView) {
        return b.creatViewHolder(itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bind(XTreeViewBinder b, RecyclerView.ViewHolder holder, int position, XTreeNode node) {
        b.bindViewHolder(holder, position, node);
    }
}
