package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib;

import com.sylavex.topline.mvp.experlist.treelib.TreeLayoutItem;

/**
 * 联系人树节点的布局信息：行布局、勾选、展开和点击控件的 id。
 */
public interface MLayoutItem extends TreeLayoutItem {
}
