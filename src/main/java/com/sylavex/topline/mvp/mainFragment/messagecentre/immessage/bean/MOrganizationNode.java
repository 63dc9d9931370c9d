/*
 * Draws an organisation node of the contacts tree with the m_item_organization row layout; its
 * counts come from MCountNode.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.topline.R;

/**
 * 通讯录树：机构节点
 */
public class MOrganizationNode extends MCountNode {
    public MOrganizationNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_item_organization;
    }
}
