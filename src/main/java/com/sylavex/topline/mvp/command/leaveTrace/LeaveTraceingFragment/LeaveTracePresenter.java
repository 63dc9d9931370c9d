/*
 * Connects LeaveTraceView and LeaveTraceModel. Each call shows the view's loading dialog and
 * starts a model request, and in either callback it closes the dialog before handing the result or
 * error to the view. Every use of mvpView is guarded by a null check, so a reply that arrives
 * while mvpView is null is dropped.
 */
package com.sylavex.topline.mvp.command.leaveTrace.LeaveTraceingFragment;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;

public class LeaveTracePresenter extends BasePresenter<LeaveTraceView> {

    private LeaveTraceModel mModel;

    public LeaveTracePresenter(LeaveTraceView mvpView) {
        attachView(mvpView);
        if (mModel == null)
            mModel = new LeaveTraceModel();
    }

    /**
     * The parameter order is (index, nstate, unitcode) here, while the model takes (index,
     * unitcode, nstate), and the call below puts them into the model's order.
     */
    public void getHistoryCommandData(String index, String nstate, String unitcode) {
        if (mvpView != null)
            mvpView.showDialog();
        mModel.getHistoryCommandData(index, unitcode, nstate, new BeanCallBack<GetLeaveTraceItemBean>() {
            @Override
            public void onSuccess(GetLeaveTraceItemBean result) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getHistoryCommandDataSuccess(result);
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
     * 获取区块链状态
     *
     * @param path 视频url
     */
    public void getBlockChainState(String path) {
        // path is what the fragment passes, the tapped item's getVideopath value, and it is sent
        // as the "path" form field.
        if (mvpView != null) {
            mvpView.showDialog();
        }
        mModel.getBlockChainState(path, new BeanCallBack<BlockChainDetailBean>() {
            @Override
            public void onSuccess(BlockChainDetailBean result) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setBlockChainState(result);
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
