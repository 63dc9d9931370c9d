/*
 * Callbacks the presenter uses to return task lists, unread results, the remind check and the
 * accept message, plus the dialog methods inherited from DialogView.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.fragment;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.UnReadBean;

interface CommissonFragmentView extends DialogView {
    void setTaskList(CommissNewBean.DataBean bean);
    void setunRead(UnReadBean bean);
    void checkIsRemind(RemindCheckBean bean);
    void setkHandle(String bean);
}
