package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.court.casetree.AbbrCourtNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.SLayoutItem;

/**
 * 通知选择树：法院内设部门节点，superName 为所属法院名称
 */
public class SDepartMentNode extends AbbrCourtNode implements SLayoutItem {
    private String superName;

    public SDepartMentNode(String name) {
        super(name);
    }

    public String getSuperName() {
        return superName;
    }

    public void setSuperName(String superName) {
        this.superName = superName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.s_item_department;
    }
}
