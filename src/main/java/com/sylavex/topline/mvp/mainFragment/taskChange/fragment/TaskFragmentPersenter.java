/*
 * Connects the task list screen to its network requests: each public method passes its arguments
 * to a TaskFrahmentMode request and sends the callback result back to the TaskFragmentView. Three
 * of the five actions show the view's loading dialog before sending. Every callback dismisses the
 * dialog before it delivers data or an error. Callbacks check a reference for null before using
 * it, but nothing in this class ever clears one.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.fragment;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.topline.utils.CustomToast;

class TaskFragmentPersenter {
    /**
     * Created once in the constructor and reused for every request this presenter makes.
     */
    private TaskFrahmentMode taskFrahmentMode;
    /**
     * Receives every result, error and dialog call; it is supplied at construction and never
     * reassigned here.
     */
    private TaskFragmentView taskFragmentView;

    public TaskFragmentPersenter(TaskFragmentView taskFragmentView) {
        this.taskFragmentView = taskFragmentView;
        taskFrahmentMode = new TaskFrahmentMode();
    }

    /**
     * Opens no dialog itself, yet both outcomes call disDialog, so a dialog shown before this call
     * is closed when the page or error arrives.
     */
    public void getTaskInfo(String userId, String courtId, String state, int page) {
        taskFrahmentMode.getTaskList(userId, courtId, state, page, new BeanCallBack<TaskChangeBaen>() {
            @Override
            public void onSuccess(TaskChangeBaen taskChangeBaen) {
                if (taskFragmentView != null) {
                    taskFragmentView.disDialog();
                    // The page is handed on unchanged; the page size is fixed at 10 by the model,
                    // not chosen here.
                    taskFragmentView.setTaskList(taskChangeBaen);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (taskFragmentView != null) {
                    taskFragmentView.disDialog();
                    taskFragmentView.handleError(e);
                }
            }
        });
    }

    //关闭分派
    public void taskAssignmentClose(String id) {
        if (taskFragmentView != null) {
            taskFragmentView.showDialog();
        }
        taskFrahmentMode.taskAssignmentClose(id, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {

                if (taskFragmentView != null) {
                    taskFragmentView.disDialog();
                    // The server's message is shown as a long toast. setFreshData then lets the
                    // view reload the list after the close succeeds.
                    CustomToast.showToastLong(getBaseBean.message);
                    taskFragmentView.setFreshData();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (taskFragmentView != null) {
                    taskFragmentView.disDialog();
                    taskFragmentView.handleError(e);
                }
            }
        });
    }

    //获取未读数量
    public void getStUnRead() {
        taskFrahmentMode.getUnread(new BeanCallBack<TaskUnRead>() {
            @Override
            public void onSuccess(TaskUnRead taskUnRead) {
                if (taskFrahmentMode != null) {
                    taskFragmentView.disDialog();
                    // The unread counts go straight to the view with no processing here.
                    taskFragmentView.setunRead(taskUnRead);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (taskFragmentView != null) {
                    taskFragmentView.disDialog();
                    taskFragmentView.handleError(e);

                }
            }
        });
    }

    //查看是否已经有催办
    public void getIsRemind(String remindType, String id,String nameId) {
        if (taskFragmentView != null) {
            taskFragmentView.showDialog();
        }
        taskFrahmentMode.getIsRemindTask(remindType, id, nameId,new BeanCallBack<RemindCheckBean>() {
            @Override
            public void onSuccess(RemindCheckBean remindCheckBean) {
                if (taskFragmentView != null) {
                    taskFragmentView.disDialog();
                    // Only the check result is passed on; whether to send a reminder is decided by
                    // the view.
                    taskFragmentView.checkIsRemind(remindCheckBean);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (taskFragmentView != null) {
                    taskFragmentView.disDialog();
                    taskFragmentView.handleError(e);
                }
            }
        });
    }
    //任务办理请求
    public void taskHandle(String id) {
        if (taskFragmentView != null) {
            taskFragmentView.showDialog();
        }
        taskFrahmentMode.taskHandle(id, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {

                if (taskFragmentView != null) {
                    taskFragmentView.disDialog();
                    // On success the server's own message goes to setkHandle.
                    taskFragmentView.setkHandle(getBaseBean.message);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (taskFragmentView != null) {
                    taskFragmentView.disDialog();
                    // Unlike the other failures, this one skips handleError and gives setkHandle a
                    // fixed error text, so the view reports success and failure through one
                    // method.
                    taskFragmentView.setkHandle("网络或服务器异常");
                }
            }
        });
    }
}
