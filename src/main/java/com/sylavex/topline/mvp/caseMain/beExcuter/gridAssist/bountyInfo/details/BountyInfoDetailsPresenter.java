/*
 * Bridges the reward detail view and its model. Each public method shows the loading dialog,
 * starts one model request, and on reply dismisses the dialog before it hands either the result or
 * the error to the view.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;

public class BountyInfoDetailsPresenter extends BasePresenter<BountyInfoDetailsContract.View> {
    private BountyInfoDetailsContract.Model mModel;

    public BountyInfoDetailsPresenter(BountyInfoDetailsContract.View view, Context context) {
        attachView(view);
        mModel = new BountyInfoDetailsModel(context);
    }

    public void getBountyInfoDetails(String proceedingId, int bountyType) {
        // The dialog opens before the request starts, and only the callbacks below close it.
        mvpView.showDialog();
        mModel.getBountyInfoDetails(proceedingId, bountyType, new BeanCallBack<GetBountyInfoDetailsBean>() {
            @Override
            public void onSuccess(GetBountyInfoDetailsBean bean) {
                // If mvpView is null when the reply arrives, the result is dropped and the dialog
                // is not dismissed.
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Only bean.data goes to the view, and the response's other fields are ignored
                    // here.
                    mvpView.getBountyInfoDetails(bean.data);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    public void revoke(String id, String fabuzhuangtai) {
        mvpView.showDialog();
        mModel.revoke(id, fabuzhuangtai, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // The view gets only the server's message text, whatever the request's outcome
                    // field says.
                    mvpView.revoke(bean.message);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }
}
