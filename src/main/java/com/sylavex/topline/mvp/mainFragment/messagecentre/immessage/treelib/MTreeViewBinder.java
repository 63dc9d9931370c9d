package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.mvp.experlist.treelib.BaseTreeViewBinder;

/**
 * 联系人树一类节点的行绑定：布局 id 同时作为 RecyclerView 的 viewType。
 */
public abstract class MTreeViewBinder<VH extends RecyclerView.ViewHolder> extends BaseTreeViewBinder<VH, MTreeNode>
        implements MLayoutItem {
}
