package com.sylavex.topline.mvp.mainFragment.addressbook.abtreelib;

import com.sylavex.topline.mvp.experlist.treelib.TreeLayoutItem;

/**
 * 通讯录树节点的布局信息：行布局、勾选、展开和点击控件的 id。
 */
public interface BLayoutItem extends TreeLayoutItem {
}
