package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.court.casetree.AbbrCourtNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.SLayoutItem;

/**
 * 通知选择树：省级（高院）节点
 */
public class SRootNode extends AbbrCourtNode implements SLayoutItem {
    public SRootNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.s_item_root;
    }
}
