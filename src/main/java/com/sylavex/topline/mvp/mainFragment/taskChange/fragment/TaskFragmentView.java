/*
 * Results the presenter delivers to the screen. The presenter also calls showDialog, disDialog and
 * handleError on it, which come from DialogView.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.fragment;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskUnRead;

interface TaskFragmentView extends DialogView {
    void setTaskList(TaskChangeBaen taskChangeBaen);
    void setFreshData();
    void setkHandle(String message);
    void setunRead(TaskUnRead taskUnRead);
    void checkIsRemind(RemindCheckBean remindCheckBean);
}
