/*
 * List adapter for contact-tree MTreeNode rows. It passes the nodes and their row binders straight
 * to BinderTreeViewAdapter.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib;

import com.sylavex.topline.mvp.experlist.treelib.BinderTreeViewAdapter;

import java.util.List;

/**
 * 联系人树的列表适配器（见 BaseTreeViewAdapter）：lastToggleClickToggle 只切换展开状态，调用方随后 notifyData。
 */
public abstract class MTreeViewAdapter extends BinderTreeViewAdapter<MTreeNode> {
    public MTreeViewAdapter(List<MTreeNode> nodes, List<? extends MTreeViewBinder> viewBinders) {
        super(nodes, viewBinders);
    }
}
