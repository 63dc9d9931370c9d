package com.sylavex.topline.mvp.caseNewFragment.area.cbean;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseNewFragment.area.creelib.CLayoutItem;

/**
 * 管辖法庭树：人员节点
 */
public class CNameNode implements CLayoutItem {
    private String name;
    private String courtGrade;
    private String courtId;
    private boolean online;

    public CNameNode(String name) {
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

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    @Override
    public int getLayoutId() {
        return R.layout.b_item_name;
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
        return R.id.tvName;
    }
}
