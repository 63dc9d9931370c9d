/*
 * Mediates between the message screen and LeaderMessageMode. Each list or reply request shows the
 * view's progress dialog first. On success or failure it dismisses the dialog and passes the
 * result or the error to the view. Every callback checks mvpView for null before using it. Marking
 * messages sends no dialog, and its outcome is ignored.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;

class LeaderMessagePersenter extends BasePresenter<LeaderMessageView> {

    private LeaderMessageInter leaderMessageInter;

    public LeaderMessagePersenter(LeaderMessageView view) {
        attachView(view);
        // The model is created here, so every presenter uses the HTTP implementation.
        leaderMessageInter = new LeaderMessageMode();
    }

    /**
     * oritgin is sent as the origin parameter; the activity passes 1 on both of its calls.
     */
    public void getCommandingData(String ajbs, int type, int oritgin) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        leaderMessageInter.getLeaderMessageList(ajbs, type, oritgin, new BeanCallBack<GetLeaderMessageBean>() {
            @Override
            public void onSuccess(GetLeaderMessageBean getLeaderMessageBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getLeaderMessageDataSuccess(getLeaderMessageBean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    public void reply(LeaderMessageBean messageBean, String content) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        leaderMessageInter.replyMessage(content, messageBean, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.replySuccess();
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    /**
     * Neither callback touches the view, so the screen shows no progress or error for this
     * request.
     */
    public void updateMessgae(String pkMessages) {
        leaderMessageInter.updateMessage(pkMessages, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {

            }

            @Override
            public void onFail(Error error) {

            }
        });
    }
}
