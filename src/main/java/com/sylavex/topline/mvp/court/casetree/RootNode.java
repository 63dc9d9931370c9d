/*
 * A court tree node whose only addition is the item_root row layout.
 */
package com.sylavex.topline.mvp.court.casetree;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.court.casetree.bean.LayoutItem;

/**
 * 选择法院树：高院（courtGrade 1）节点，带法院名称、级别和法院 id。
 */
public class RootNode extends CourtNode implements LayoutItem {
    public RootNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_root;
    }
}
