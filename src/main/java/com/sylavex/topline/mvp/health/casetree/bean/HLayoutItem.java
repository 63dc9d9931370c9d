package com.sylavex.topline.mvp.health.casetree.bean;

/**
 * Supplies the layout, toggle view and click view ids for one kind of tree row. HTreeViewBinder
 * implements it.
 */
public interface HLayoutItem {
    /**
     * 根布局id
     * @return
     */
    int getLayoutId();

    /**
     * 能点击伸展图标的view id
     * @return
     */
    int getToggleId();

    /**
     * 能实现全局点击事件的view id
     * @return
     */
    int getClickId();
}
