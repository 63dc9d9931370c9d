/*
 * Connects the commission task screen to its network calls: each public method passes the view's
 * arguments to CommissonFrahmentMode together with an anonymous BeanCallBack, and that callback
 * sends the result back to CommissonFragmentView. On success a callback calls disDialog and passes
 * the data to a matching view method. On failure it calls disDialog and handleError, except in
 * taskHandle. closeEntrust, getIsRemind and taskHandle open the dialog before they send. The four
 * list and unread loads do not open it, but they still dismiss it in both callbacks. closeEntrust
 * also posts two EventBus refresh events once it succeeds.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.fragment;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshDBL;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshRightDPF;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.UnReadBean;
import com.sylavex.topline.utils.CustomToast;

import org.greenrobot.eventbus.EventBus;

class CommissonFragmentPersenter {
    /**
     * The view that results go to; it is set once in the constructor and checked for null in every
     * callback, so with a null view every result is quietly ignored.
     */
    private CommissonFragmentView commissonFragmentView;
    /**
     * The model is created here rather than passed in; it has no fields, so each presenter's own
     * copy holds no shared state.
     */
    private CommissonFrahmentMode commissonFrahmentMode;

    public CommissonFragmentPersenter(CommissonFragmentView commissonFragmentView) {
        this.commissonFragmentView = commissonFragmentView;
        commissonFrahmentMode = new CommissonFrahmentMode();
    }

    /**
     * 获取任务列表
     */
    public void getTaskInfo(String userId,String courtId,String wtStatus,int pageIndex){
        // This follows the same path as getStTaskInfoList: only the endpoint the model posts to
        // differs, and both results end in setTaskList.
        commissonFrahmentMode.getTaskList(userId, courtId, wtStatus, pageIndex, new BeanCallBack<CommissNewBean>() {
            @Override
            public void onSuccess(CommissNewBean bean) {
                if(commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    // Only the inner DataBean reaches the view, and the result of getData() is
                    // passed on without a null check.
                    commissonFragmentView.setTaskList(bean.getData());
                }
            }
            @Override
            public void onFail(Error e) {
                if (commissonFragmentView != null) {
                    commissonFragmentView.disDialog();
                    commissonFragmentView.handleError(e);
                }
            }
        });
    }

    /**
     * 受托人获取任务列表
     */
    public void getStTaskInfoList(String userId,String courtId,String wtStatus,int pageIndex){
        commissonFrahmentMode.getStTaskList(userId, courtId, wtStatus, pageIndex, new BeanCallBack<CommissNewBean>() {
            @Override
            public void onSuccess(CommissNewBean bean) {
                if(commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    commissonFragmentView.setTaskList(bean.getData());
                }
            }
            @Override
            public void onFail(Error e) {
                if (commissonFragmentView != null) {
                    commissonFragmentView.disDialog();
                    commissonFragmentView.handleError(e);
                }
            }
        });
    }

    /**
     * 委托人获取未读任务列表
     */
    public void getUnRead(String userId,String courtId){
        // Uses the model's WT unread request; getStUnRead uses the ST one, and both hand their
        // result to the same setunRead, so the callback alone does not tell the view which side it
        // came from.
        commissonFrahmentMode.getWTUnread(userId, courtId, new BeanCallBack<UnReadBean>() {
            @Override
            public void onSuccess(UnReadBean bean) {
                if(commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    commissonFragmentView.setunRead(bean);
                }
            }
            @Override
            public void onFail(Error e) {
                if (commissonFragmentView != null) {
                    commissonFragmentView.disDialog();
                    commissonFragmentView.handleError(e);
                }
            }
        });
    }

    /**
     * 受托人获取未读任务列表
     */
    public void getStUnRead(String userId, String courtId){
        commissonFrahmentMode.getSTUnread(userId, courtId, new BeanCallBack<UnReadBean>() {
            @Override
            public void onSuccess(UnReadBean bean) {
                if(commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    commissonFragmentView.setunRead(bean);
                }
            }
            @Override
            public void onFail(Error e) {
                if (commissonFragmentView != null) {
                    commissonFragmentView.disDialog();
                    commissonFragmentView.handleError(e);
                }
            }
        });
    }
    /**
     * 关闭任务
     * @param id
     */
    public void closeEntrust(String id){
        // The dialog is opened before the request is sent, so it stays up until one of the two
        // callbacks dismisses it.
        if(commissonFragmentView!=null){
            commissonFragmentView.showDialog();
        }
        commissonFrahmentMode.closeEntrust(id, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if(commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    // On success the server's message text is shown as a long toast, and then two
                    // refresh events carrying true are posted for any EventBus subscribers; all of
                    // this is inside the view check, so with a null view no toast or event is
                    // produced.
                    CustomToast.showToastLong(bean.message);
                    EventBus.getDefault().post(new EventRefreshRightDPF(true));
                    EventBus.getDefault().post(new EventRefreshDBL(true));
                }
            }

            @Override
            public void onFail(Error e) {
                if (commissonFragmentView != null) {
                    commissonFragmentView.disDialog();
                    commissonFragmentView.handleError(e);
                }
            }
        });
    }

    /**
     * 查询今天是否需要重新提醒
     * @param source
     * @param sourceId
     * @param bcbrId
     */
    public void getIsRemind(String source,String sourceId,String bcbrId){
        // The dialog opens here, and the whole RemindCheckBean is later handed to checkIsRemind,
        // which decides what to do with it.
        if(commissonFragmentView!=null){
            commissonFragmentView.showDialog();
        }
        commissonFrahmentMode.getIsRemindTask(source, sourceId, bcbrId, new BeanCallBack<RemindCheckBean>() {
            @Override
            public void onSuccess(RemindCheckBean bean) {
                if(commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    commissonFragmentView.checkIsRemind(bean);
                }
            }

            @Override
            public void onFail(Error e) {
                if (commissonFragmentView != null) {
                    commissonFragmentView.disDialog();
                    commissonFragmentView.handleError(e);
                }
            }
        });
    }

    /**
     * 委托单任务接收委托
     * @param id
     */
    public void taskHandle(String id){
        if(commissonFragmentView!=null){
            commissonFragmentView.showDialog();
        }
        commissonFrahmentMode.taskHandle(id, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if(commissonFragmentView!=null){
                    commissonFragmentView.disDialog();
                    // Here the server's message goes to the view through setkHandle instead of
                    // being shown as a toast.
                    commissonFragmentView.setkHandle(bean.message);
                }
            }

            @Override
            public void onFail(Error e) {
                if (commissonFragmentView != null) {
                    commissonFragmentView.disDialog();
                    // Failure also goes through setkHandle, with a fixed text instead of
                    // handleError; the Error is dropped, so the view sees success and failure
                    // through one method and only the string differs.
                    commissonFragmentView.setkHandle("网络或服务器异常");
                }
            }
        });
    }
}
