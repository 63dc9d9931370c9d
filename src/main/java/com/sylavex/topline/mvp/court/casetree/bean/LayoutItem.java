/*
 * Each tree row binder supplies a layout resource and the view ids for clicking, expand toggling
 * and checking.
 */
package com.sylavex.topline.mvp.court.casetree.bean;

/**
 * 接口
 **/
public interface LayoutItem {

    /**
     * 返回布局
     *
     * @return
     */
    public int getLayoutId();

    /**
     * 点击事件ID
     *
     * @return
     */
    public int getClickId();

    public int getToggleId();
    
    public int getCheckedId();
}
