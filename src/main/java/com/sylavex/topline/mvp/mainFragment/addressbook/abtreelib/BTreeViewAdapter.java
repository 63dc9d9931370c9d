/*
 * Fixes the shared binder-based tree adapter to address book nodes. The node list and the row
 * binders go straight to BinderTreeViewAdapter. The class is abstract, so only a concrete subclass
 * can be used.
 */
package com.sylavex.topline.mvp.mainFragment.addressbook.abtreelib;

import com.sylavex.topline.mvp.experlist.treelib.BinderTreeViewAdapter;

import java.util.List;

/**
 * 通讯录树的列表适配器（见 BaseTreeViewAdapter）：lastToggleClickToggle 只切换展开状态，调用方随后 notifyData。
 */
public abstract class BTreeViewAdapter extends BinderTreeViewAdapter<BTreeNode> {
    public BTreeViewAdapter(List<BTreeNode> nodes, List<? extends BTreeViewBinder> viewBinders) {
        super(nodes, viewBinders);
    }
}
