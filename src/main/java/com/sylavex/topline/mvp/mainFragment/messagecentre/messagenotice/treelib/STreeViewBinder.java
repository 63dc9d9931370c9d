package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.mvp.experlist.treelib.BaseTreeViewBinder;

/**
 * 通知选人树一类节点的行绑定：布局 id 同时作为 RecyclerView 的 viewType。
 */
public abstract class STreeViewBinder<VH extends RecyclerView.ViewHolder> extends BaseTreeViewBinder<VH, STreeNode>
        implements SLayoutItem {
}
