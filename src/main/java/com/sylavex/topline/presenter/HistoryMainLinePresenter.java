/*
 * Fetches a case's history command data and its block-chain state through one HistoryCommandModel
 * and passes each result to its own view method. Both methods create the model on first use and
 * show the dialog. In each callback they dismiss the dialog and report the bean or the Error,
 * doing nothing if the view has gone.
 */
package com.sylavex.topline.presenter;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.activitys.viewInter.HistoryMainLineView;
import com.sylavex.topline.beans.GetHistoryCommandItemBean;
import com.sylavex.topline.model.HistoryCommandModel;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;

public class HistoryMainLinePresenter extends BasePresenter<HistoryMainLineView> {
    private HistoryCommandModel mModel;


    public HistoryMainLinePresenter(HistoryMainLineView view) {
        attachView(view);
    }

    /**
     * Only id is sent to the model; the type argument is not passed on.
     */
    public void getHistoryCommandData(String id, String type) {
        // Unlike getBlockChainState, this dereferences mvpView without a check, so call it only
        // while the view is attached.
        mvpView.showDialog();
        if (mModel == null) {
            // getBlockChainState creates this instance the same way if it runs first.
            mModel = new HistoryCommandModel();
        }
        mModel.getHistoryCommandData(id, new BeanCallBack<GetHistoryCommandItemBean>() {
            @Override
            public void onSuccess(GetHistoryCommandItemBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getHistoryCommandDataSuccess(bean);
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        });
    }

    /**
     * 获取区块链
     * @param id
     */
    public void getBlockChainState(String id) {
        // With no attached view the dialog is skipped, but the request is still sent and its
        // result is dropped in the callbacks.
        if (mvpView != null) {
            mvpView.showDialog();
        }
        if (mModel == null) {
            mModel = new HistoryCommandModel();
        }
        mModel.getBlockChainState(id, new BeanCallBack<BlockChainDetailBean>() {
            @Override
            public void onSuccess(BlockChainDetailBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setBlockChainState(bean);
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        });
    }
}
