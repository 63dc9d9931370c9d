package com.sylavex.topline.mvp.mainFragment.addressbook.abtreelib;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.mvp.experlist.treelib.BaseTreeViewBinder;

/**
 * 通讯录树一类节点的行绑定：布局 id 同时作为 RecyclerView 的 viewType。
 */
public abstract class BTreeViewBinder<VH extends RecyclerView.ViewHolder> extends BaseTreeViewBinder<VH, BTreeNode>
        implements BLayoutItem {
}
