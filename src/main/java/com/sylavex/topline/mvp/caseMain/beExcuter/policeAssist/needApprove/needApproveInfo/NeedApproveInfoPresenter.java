/*
 * Connects the approval-detail view to NeedApproveInfoModel; it is built with the view attached
 * and a new model. Each load or decision shows the view's progress dialog first and dismisses it
 * in either callback, then passes on the data or the error. Marking a notice read goes straight to
 * the model, with no dialog and no callback.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.needApproveInfo;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;

public class NeedApproveInfoPresenter extends BasePresenter<NeedApproveInfoContract.View> {
    NeedApproveInfoContract.Model mModel;
    Context mContext;

    public NeedApproveInfoPresenter(NeedApproveInfoContract.View needApproveFragment) {
        attachView(needApproveFragment);
        mModel = new NeedApproveInfoModel();
    }

    public void getApprove(String id) {
        mvpView.showDialog();
        mModel.getApprove(id, new BeanCallBack<GetNeedApproveBean>() {
            @Override
            public void onSuccess(GetNeedApproveBean getListNeedApproveBean) {
                // The callbacks act only while mModel is non-null. The payload's data may be null
                // when it reaches the view, and the view ignores a null bean.
                if (mModel != null) {
                    mvpView.disDialog();
                    mvpView.getApproveSucess(getListNeedApproveBean.data);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mModel != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    public void approve(int approveType, String id) {
        mvpView.showDialog();
        mModel.approve(approveType, id, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                if (mModel != null) {
                    mvpView.disDialog();
                    // A reply flagged iserror only dismisses the dialog; the view is told nothing
                    // more, so the screen stays open.
                    if(!getBaseBean.iserror){
                        mvpView.approveSucess(approveType);
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                if (mModel != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    public void updateisread(String noticeid) {
        mModel.updateisread(noticeid);
    }
}
