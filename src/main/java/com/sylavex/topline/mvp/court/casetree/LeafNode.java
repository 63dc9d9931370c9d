package com.sylavex.topline.mvp.court.casetree;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.court.casetree.bean.LayoutItem;

/**
 * 选择法院树：基层法院（courtGrade 3）节点，带法院名称、级别和法院 id。
 */
public class LeafNode implements LayoutItem {
    private String name;
    private String courtGrade;
    private String courtId;

    public LeafNode(String name) {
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
        return R.layout.item_leaf;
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
