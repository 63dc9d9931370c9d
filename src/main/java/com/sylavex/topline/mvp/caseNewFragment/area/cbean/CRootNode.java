/*
 * Top court level of the tree; it differs only in returning the root row layout from getLayoutId.
 */
package com.sylavex.topline.mvp.caseNewFragment.area.cbean;

import com.sylavex.topline.R;

/**
 * 管辖法庭树：高院（courtGrade 1）节点
 */
public class CRootNode extends CCourtNode {
    public CRootNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.c_item_root;
    }
}
