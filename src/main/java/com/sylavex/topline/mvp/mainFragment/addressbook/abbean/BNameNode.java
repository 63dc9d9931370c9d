/*
 * A person node in the address book tree. Unlike the court node classes it extends the user node
 * type, and it reports its own name row layout.
 */
package com.sylavex.topline.mvp.mainFragment.addressbook.abbean;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.court.casetree.UserNode;
import com.sylavex.topline.mvp.mainFragment.addressbook.abtreelib.BLayoutItem;

/**
 * 通讯录：人员节点
 */
public class BNameNode extends UserNode implements BLayoutItem {
    public BNameNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.b_item_name;
    }
}
