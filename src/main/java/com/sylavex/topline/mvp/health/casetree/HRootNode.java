/*
 * Supplies only the top-level row layout; everything else, including the toggle and click ids, is
 * inherited from HCourtNode.
 */
package com.sylavex.topline.mvp.health.casetree;

import com.sylavex.topline.R;

/**
 * 健康统计法院树第一层（grade 0）的节点，行布局 h_item_root。
 */
public class HRootNode extends HCourtNode {
    public HRootNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.h_item_root;
    }
}
