/*
 * A court tree node whose only addition is the item_branch row layout; name, grade and id come
 * from CourtNode.
 */
package com.sylavex.topline.mvp.court.casetree;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.court.casetree.bean.LayoutItem;

/**
 * 选择法院树：中院（courtGrade 2）节点，带法院名称、级别和法院 id。
 */
public class BranchNode extends CourtNode implements LayoutItem {
    public BranchNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_branch;
    }
}
