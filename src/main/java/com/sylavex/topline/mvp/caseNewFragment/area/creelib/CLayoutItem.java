package com.sylavex.topline.mvp.caseNewFragment.area.creelib;

import com.sylavex.topline.mvp.experlist.treelib.TreeLayoutItem;

/**
 * 管辖法庭树节点的布局信息：行布局、勾选、展开和点击控件的 id。
 */
public interface CLayoutItem extends TreeLayoutItem {
}
