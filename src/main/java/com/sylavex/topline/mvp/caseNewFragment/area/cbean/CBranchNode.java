package com.sylavex.topline.mvp.caseNewFragment.area.cbean;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseNewFragment.area.creelib.CLayoutItem;

/**
 * 管辖法庭树：中院（courtGrade 2）节点
 */
public class CBranchNode implements CLayoutItem {
    private String name;
    private String courtGrade;
    private String courtId;
    private String count;

    public CBranchNode(String name) {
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

    /** 案件数（服务端给字符串） */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public int getLayoutId() {
        return R.layout.c_item_branch;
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
