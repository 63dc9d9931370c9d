/*
 * Fetches one page of leave messages for a case and reports the result to the attached
 * LeaveMessageView. getMessage shows the view's dialog, logs the request URL and calls the server.
 * Either callback then dismisses the dialog, and either passes on the data or signals a failure.
 */
package com.sylavex.topline.mvp.reception.p;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.mvp.reception.bean.ExecuteLeaveMessageBean;
import com.sylavex.topline.mvp.reception.v.LeaveMessageView;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.PLog;

public class LeaveMessagePresent extends BasePresenter<LeaveMessageView> {
    public LeaveMessagePresent(LeaveMessageView mvpView) {
        attachView(mvpView);
    }

    /**
     * Always asks for ten per page; the userid argument is sent as the type parameter. Each use of
     * mvpView is null-checked, so while it is null the dialog and callbacks are skipped.
     */
    public void getMessage(String caseid, int currentPage, String userid) {
        if (mvpView != null) {
        mvpView.showDialog();
        }
        String url = ExecuteConstants.GET_MEAASGE + "?anjianbiaoshi=" + caseid + "&current=" + currentPage + "&size=10&type=" + userid;

        PLog.d(url);

        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<ExecuteLeaveMessageBean>() {
            @Override
            public void onSuccess(ExecuteLeaveMessageBean javabean) {
                if (mvpView != null){
                mvpView.disDialog();
                // Only the data part of the response reaches the view.
                mvpView.setLeaveMessage(javabean.getData());
                }
            }
            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null) {
                mvpView.disDialog();
                mvpView.loadMessageFail();
                }
            }
        }, ExecuteLeaveMessageBean.class);

    }
}
