/*
 * A meeting member tree node for a lower court; it only sets the x_item_leaf row layout.
 */
package com.sylavex.topline.mvp.experlist.bean;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.experlist.treelib.XLayoutItem;
import com.sylavex.topline.mvp.court.casetree.AbbrCourtNode;

/**
 * 选择会议人员：基层法院节点
 */
public class XLeafNode extends AbbrCourtNode implements XLayoutItem {
    public XLeafNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_item_leaf;
    }
}
