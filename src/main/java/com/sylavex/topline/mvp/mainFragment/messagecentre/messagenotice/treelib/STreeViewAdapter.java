package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib;

import com.sylavex.topline.mvp.experlist.treelib.BinderTreeViewAdapter;

import java.util.List;

/**
 * 通知选人树的列表适配器（见 BaseTreeViewAdapter）：lastToggleClickToggle 只切换展开状态，调用方随后 notifyData。
 */
public abstract class STreeViewAdapter extends BinderTreeViewAdapter<STreeNode> {
    public STreeViewAdapter(List<STreeNode> nodes, List<? extends STreeViewBinder> viewBinders) {
        super(nodes, viewBinders);
    }
}
