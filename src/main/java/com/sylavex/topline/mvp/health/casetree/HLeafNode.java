/*
 * Like the other level classes, it supplies only its row layout; the name, counts and view ids
 * come from HCourtNode.
 */
package com.sylavex.topline.mvp.health.casetree;

import com.sylavex.topline.R;

/**
 * 健康统计法院树第三层（grade 2）的节点，行布局 h_item_leaf。
 */
public class HLeafNode extends HCourtNode {
    public HLeafNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.h_item_leaf;
    }
}
