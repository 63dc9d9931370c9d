/*
 * Holds a court's name, grade and id for tree rows and names the row views used for click, expand
 * and check. The view ids have defaults here, and subclasses may override them.
 */
package com.sylavex.topline.mvp.court.casetree;

import com.sylavex.topline.R;

/**
 * 法院树节点的共同内容：法院名称、级别和法院 id；点名称、箭头和勾选控件分别是 tvName、ivNode、ivCheck。
 * 每一层的节点类（这里的 RootNode、BranchNode、LeafNode，管辖法庭树的 C*Node）给出自己的行布局。
 */
public abstract class CourtNode {
    private String name;
    /**
     * Grade and id start null; only the name is set by the constructor.
     */
    private String courtGrade;
    private String courtId;

    protected CourtNode(String name) {
        this.name = name;
    }

    public abstract int getLayoutId();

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

    /**
     * Subclasses override these to change which view handles each action; XNameNode returns 0 for
     * the toggle.
     */
    public int getClickId() {
        return R.id.tvName;
    }

    public int getToggleId() {
        return R.id.ivNode;
    }

    public int getCheckedId() {
        return R.id.ivCheck;
    }
}
