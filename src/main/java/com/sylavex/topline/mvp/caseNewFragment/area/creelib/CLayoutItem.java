package com.sylavex.topline.mvp.caseNewFragment.area.creelib;

/**
 * 树节点的布局信息：行布局、勾选、展开和点击控件的 id。
 */
public interface CLayoutItem {
    int getLayoutId();

    int getCheckedId();

    int getToggleId();

    int getClickId();
}
