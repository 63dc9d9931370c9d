/*
 * Draws the top node of the contacts tree with the m_item_root row layout, inheriting both counts
 * from MCountNode.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.topline.R;

/**
 * 通讯录树：省级（高院）节点，带在线人数
 */
public class MRootNode extends MCountNode {
    public MRootNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_item_root;
    }
}
