package com.sylavex.topline.mvp.caseNewFragment.area.creelib;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.mvp.experlist.treelib.BaseTreeViewBinder;

/**
 * 管辖法庭树一类节点的行绑定：布局 id 同时作为 RecyclerView 的 viewType。
 */
public abstract class CTreeViewBinder<VH extends RecyclerView.ViewHolder> extends BaseTreeViewBinder<VH, CTreeNode>
        implements CLayoutItem {
}
