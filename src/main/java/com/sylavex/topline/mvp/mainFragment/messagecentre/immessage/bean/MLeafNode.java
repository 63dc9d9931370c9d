/*
 * Draws a basic-level court node of the contacts tree with the m_item_leaf row layout; its counts
 * come from MCountNode.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.topline.R;

/**
 * 通讯录树：基层法院节点
 */
public class MLeafNode extends MCountNode {
    public MLeafNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_item_leaf;
    }
}
