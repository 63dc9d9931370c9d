/*
 * Runs one list request for the attached view. It shows a dialog, asks the model for the list,
 * then dismisses the dialog and hands the view either the list or the error.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;

public class NeedApprovePresenter extends BasePresenter<NeedApproveContract.View> {

    Context mContext;
    NeedApproveContract.Model mModel;

    public NeedApprovePresenter(NeedApproveContract.View view) {
        // The view is attached before the model exists; getNeedApproveList reads mvpView, so it
        // depends on this order.
        attachView(view);
        mModel = new NeedApproveModel();
    }

    /*查询待审批列表*/
    public void getNeedApproveList(NeedApproveBean needApproveBean){
        // Both callbacks dismiss this dialog, so it closes on success or on failure.
        mvpView.showDialog();
        mModel.getNeedApproveBeans(needApproveBean,new BeanCallBack<NeedApproveBean.GetListNeedApproveBean>() {
            @Override
            public void onSuccess(NeedApproveBean.GetListNeedApproveBean getListNeedApproveBean) {
                if (mModel != null) {
                    mvpView.disDialog();
                    mvpView.NeedApproveBeans(getListNeedApproveBean);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (mModel != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        });
    }
}
