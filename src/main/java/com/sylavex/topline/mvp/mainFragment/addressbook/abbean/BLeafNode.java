/*
 * A court node in the address book tree. It keeps its name through the parent node type and
 * reports the leaf row layout as its layout id.
 */
package com.sylavex.topline.mvp.mainFragment.addressbook.abbean;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.addressbook.abtreelib.BLayoutItem;
import com.sylavex.topline.mvp.court.casetree.AbbrCourtNode;

/**
 * 通讯录：基层法院节点
 */
public class BLeafNode extends AbbrCourtNode implements BLayoutItem {
    public BLeafNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_item_leaf;
    }
}
