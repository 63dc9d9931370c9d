package com.sylavex.topline.mvp.court.casetree;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.court.casetree.bean.LayoutItem;

/**
 * 选择法院树：中院（courtGrade 2）节点，带法院名称、级别和法院 id。
 */
public class BranchNode implements LayoutItem {
    private String name;
    private String courtGrade;
    private String courtId;

    public BranchNode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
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

    @Override
    public int getLayoutId() {
        return R.layout.item_branch;
    }

    @Override
    public int getClickId() {
        return R.id.tvName;
    }

    @Override
    public int getToggleId() {
        return R.id.ivNode;
    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }
}
