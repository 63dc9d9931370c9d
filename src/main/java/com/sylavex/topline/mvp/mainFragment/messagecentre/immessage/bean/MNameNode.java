/*
 * Draws a person node of the contacts tree with the m_item_name layout, adding only an on-duty
 * flag to UserNode.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.court.casetree.UserNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MLayoutItem;

/**
 * 通讯录树：人员节点，id 为用户 id（IM 账号）
 */
public class MNameNode extends UserNode implements MLayoutItem {
    /**
     * Defaults to false, so a node stays not on duty until setOnDuty is called.
     */
    private boolean onDuty;

    public MNameNode(String name) {
        super(name);
    }

    public boolean isOnDuty() {
        return onDuty;
    }

    public void setOnDuty(boolean onDuty) {
        this.onDuty = onDuty;
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_item_name;
    }
}
