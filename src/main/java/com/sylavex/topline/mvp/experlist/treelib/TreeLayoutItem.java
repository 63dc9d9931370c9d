package com.sylavex.topline.mvp.experlist.treelib;

/**
 * 树节点的布局信息：行布局、勾选、展开和点击控件的 id（没有的控件给 0）。各树库的 LayoutItem 接口都继承它。
 */
public interface TreeLayoutItem {
    int getLayoutId();

    int getCheckedId();

    int getToggleId();

    int getClickId();
}
