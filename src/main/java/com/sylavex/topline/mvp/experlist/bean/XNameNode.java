/*
 * A person node in the meeting member tree. It adds a login name and two local flags to UserNode,
 * uses its own row layout, and changes two of the inherited view ids.
 */
package com.sylavex.topline.mvp.experlist.bean;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.court.casetree.UserNode;
import com.sylavex.topline.mvp.experlist.treelib.XLayoutItem;

/**
 * 选择会议人员：人员节点。id 为用户 id；已在会议人员中的人 canSelected 为 false，不能再选。
 */
public class XNameNode extends UserNode implements XLayoutItem {
    private String loginName;
    /**
     * Starts false; canSelected starts true, so a person can be chosen until a caller clears it.
     */
    private boolean selected;
    private boolean canSelected = true;

    public XNameNode(String name) {
        super(name);
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCanSelected() {
        return canSelected;
    }

    public void setCanSelected(boolean canSelected) {
        this.canSelected = canSelected;
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_item_name;
    }

    @Override
    public int getToggleId() {
        // Returns 0 in place of the inherited ivNode id, so a person row names no expand view.
        return 0;
    }

    @Override
    public int getClickId() {
        // Replaces AbbrCourtNode's llParent, so only the name view, not the whole row, is the
        // click target.
        return R.id.tvName;
    }
}
