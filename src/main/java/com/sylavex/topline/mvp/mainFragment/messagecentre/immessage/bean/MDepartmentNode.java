/*
 * Draws a department node of the contacts tree using the m_item_department row layout; everything
 * else comes from MCountNode.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.topline.R;

/**
 * 通讯录树：部门节点
 */
public class MDepartmentNode extends MCountNode {
    public MDepartmentNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_item_department;
    }
}
