/*
 * Serves as the base of the court, department and organisation nodes of the contacts tree, holding
 * their member count and online count as strings. Each subclass shown only supplies its row layout
 * through getLayoutId.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.topline.mvp.court.casetree.AbbrCourtNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MLayoutItem;

/**
 * 通讯录树的机构节点（法院、部门、机构），带人数和在线人数；每一层给出自己的行布局。
 */
public abstract class MCountNode extends AbbrCourtNode implements MLayoutItem {
    private String count;
    private String onlineCount;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    MCountNode(String name) {
        super(name);
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(String onlineCount) {
        this.onlineCount = onlineCount;
    }
}
