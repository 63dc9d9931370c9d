/*
 * Differs from the other level classes only in the row layout it returns, and that layout also
 * picks the binder.
 */
package com.sylavex.topline.mvp.health.casetree;

import com.sylavex.topline.R;

/**
 * 健康统计法院树第二层（grade 1）的节点，行布局 h_item_branch。
 */
public class HBranchNode extends HCourtNode {
    public HBranchNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.h_item_branch;
    }
}
