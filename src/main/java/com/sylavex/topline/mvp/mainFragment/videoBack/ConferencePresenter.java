/*
 * Presenter that forwards two requests to a ConferenceModel and routes each reply back to the
 * attached ConferenceView. The model is shared by both requests. Each request shows the view's
 * dialog. Each callback then dismisses the dialog and passes either the bean or the Error to the
 * view, and does nothing at all if the view is gone by the time the reply arrives.
 */
package com.sylavex.topline.mvp.mainFragment.videoBack;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.beans.GetHistoryCommandItemBean;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;

public class ConferencePresenter  extends BasePresenter<ConferenceView> {

    /**
     * Shared by both request methods and stays null until the first of them runs.
     */
    private ConferenceModel mModel;

    /**
     * Attaches the view before any request can be made, so the callbacks below have a view to
     * report to.
     */
    public ConferencePresenter(ConferenceView conferenceView) {
        attachView(conferenceView);
    }

    /**
     * Shows the dialog before any null check, so the view must still be attached when this is
     * called; the page arrives later through onSuccess, not as a return value.
     */
    public void getHistoryCommandData(String page, String pageSize) {
        mvpView.showDialog();
        // The model is created on the first request and reused by every later call.
        if (mModel == null) {
            mModel = new ConferenceModel();
        }
        mModel.getConferenceCommandData(page, new BeanCallBack<GetHistoryCommandItemBean>() {
            @Override
            public void onSuccess(GetHistoryCommandItemBean responce) {
                // The view may have been detached while the request was in flight, so it is
                // checked again before use.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getConferenceViewDataSuccess(responce);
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
     * Asks the model for the chain record of one video path and hands the reply to
     * setBlockChainState, or the failure to handleError.
     */
    public void getBlockChainState(String videopath) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        if (mModel == null) {
            mModel = new ConferenceModel();
        }
        mModel.getBlockChainState(videopath, new BeanCallBack<BlockChainDetailBean>() {
            @Override
            public void onSuccess(BlockChainDetailBean responce) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setBlockChainState(responce);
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
}
