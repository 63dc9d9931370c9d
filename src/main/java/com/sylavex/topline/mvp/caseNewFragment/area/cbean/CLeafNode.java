/*
 * Lowest court level of the tree; only the row layout from getLayoutId sets it apart.
 */
package com.sylavex.topline.mvp.caseNewFragment.area.cbean;

import com.sylavex.topline.R;

/**
 * 管辖法庭树：基层法院（courtGrade 3）节点
 */
public class CLeafNode extends CCourtNode {
    public CLeafNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.c_item_leaf;
    }
}
