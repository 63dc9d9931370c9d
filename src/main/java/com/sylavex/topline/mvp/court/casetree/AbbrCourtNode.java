/*
 * Adds a court abbreviation to CourtNode and makes the whole row, llParent, the click target
 * instead of tvName.
 */
package com.sylavex.topline.mvp.court.casetree;

import com.sylavex.topline.R;

/**
 * 带法院简称的法院树节点（选择会议人员、通讯录、联系人树）：整行（llParent）可点。
 * 各树的节点类实现自己树的 LayoutItem 接口，只给出行布局。
 */
public abstract class AbbrCourtNode extends CourtNode {
    private String abbreviate;

    protected AbbrCourtNode(String name) {
        super(name);
    }

    public String getAbbreviate() {
        return abbreviate;
    }

    public void setAbbreviate(String abbreviate) {
        this.abbreviate = abbreviate;
    }

    @Override
    public int getClickId() {
        return R.id.llParent;
    }
}
