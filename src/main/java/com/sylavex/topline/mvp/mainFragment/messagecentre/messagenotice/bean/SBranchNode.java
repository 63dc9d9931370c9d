package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.SLayoutItem;

/**
 * 通知选择树：中院节点
 */
public class SBranchNode implements SLayoutItem {
    private String name;
    private String courtGrade;
    private String courtId;
    private String abbreviate;

    public SBranchNode(String name) {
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
        return R.layout.s_item_branch;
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
