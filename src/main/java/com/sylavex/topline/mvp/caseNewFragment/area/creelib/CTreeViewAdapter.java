/*
 * Fixes the shared binder adapter to the court tree node type. The constructor forwards the node
 * list and per-type binders to BinderTreeViewAdapter unchanged.
 */
package com.sylavex.topline.mvp.caseNewFragment.area.creelib;

import com.sylavex.topline.mvp.experlist.treelib.BinderTreeViewAdapter;

import java.util.List;

/**
 * 管辖法庭树的列表适配器（见 BaseTreeViewAdapter）：lastToggleClickToggle 只切换展开状态，调用方随后 notifyData。
 */
public abstract class CTreeViewAdapter extends BinderTreeViewAdapter<CTreeNode> {
    public CTreeViewAdapter(List<CTreeNode> nodes, List<? extends CTreeViewBinder> viewBinders) {
        super(nodes, viewBinders);
    }
}
