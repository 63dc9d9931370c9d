package com.sylavex.topline.mvp.experlist.bean;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.experlist.treelib.XLayoutItem;

/**
 * 选择会议人员：中院节点
 */
public class XBranchNode implements XLayoutItem {
    private String name;
    private String courtGrade;
    private String courtId;
    private String abbreviate;

    public XBranchNode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourtGrade() {
        return courtGrade;
    }

    public void setCourtGrade(String courtGrade) {
        this.courtGrade = courtGrade;
    }

    public String getCourtId() {
        return courtId;
    }

    public void setCourtId(String courtId) {
        this.courtId = courtId;
    }

    public String getAbbreviate() {
        return abbreviate;
    }

    public void setAbbreviate(String abbreviate) {
        this.abbreviate = abbreviate;
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_item_branch;
    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }

    @Override
    public int getToggleId() {
        return R.id.ivNode;
    }

    @Override
    public int getClickId() {
        return R.id.llParent;
    }
}
