package com.sylavex.topline.mvp.experlist.viewbind;

import com.sylavex.topline.R;

/**
 * 说明：基层法院节点（行同中院节点）
 */

public class XLeafViewBinder extends XBranchViewBinder {
    @Override
    public int getLayoutId() {
        return R.layout.x_item_leaf;
    }

    @Override
    public int getToggleId() {
        // 0 gives no toggle view id for leaves, unlike the root and branch binders.
        return 0;
    }
}
