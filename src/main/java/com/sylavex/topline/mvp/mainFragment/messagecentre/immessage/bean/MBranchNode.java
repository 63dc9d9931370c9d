/*
 * Draws an intermediate-court node of the contacts tree with the m_item_branch row layout; its
 * counts come from MCountNode.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.topline.R;

/**
 * 通讯录树：中院节点
 */
public class MBranchNode extends MCountNode {
    public MBranchNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_item_branch;
    }
}
