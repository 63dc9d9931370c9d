package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.court.casetree.AbbrCourtNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.SLayoutItem;

/**
 * 通知选择树：中院节点
 */
public class SBranchNode extends AbbrCourtNode implements SLayoutItem {
    public SBranchNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.s_item_branch;
    }
}
