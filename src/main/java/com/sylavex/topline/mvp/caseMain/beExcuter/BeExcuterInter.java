/*
 * Declares the two lookups this package needs, and each one delivers its result bean through a
 * BeanCallBack.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter;

import com.sylavex.topline.Base.BeanCallBack;

public interface BeExcuterInter {
    /**
     * 被执行人明细列表查询
     */
    void getBeExcuterItemList(String ajbs,String queryCode, BeanCallBack<TheGetBeExcuterItemBean> callBack);

    /**
     * 被执行人财产线索查询
     */
    void getPropertyItemList(String ajbs, BeanCallBack<ThegetPropertyItemBean> callBack);
}
