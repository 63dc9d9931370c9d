/*
 * Middle court level of the tree; it differs from CCourtNode only in the row layout that
 * getLayoutId returns.
 */
package com.sylavex.topline.mvp.caseNewFragment.area.cbean;

import com.sylavex.topline.R;

/**
 * 管辖法庭树：中院（courtGrade 2）节点
 */
public class CBranchNode extends CCourtNode {
    public CBranchNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.c_item_branch;
    }
}
