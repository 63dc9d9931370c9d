/*
 * Drives a reward submission for the view. It shows a progress dialog and passes the request to
 * the model. When the callback returns, it dismisses the dialog and hands either the server
 * message or the error to the view.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class BountyInfoPresenter extends BasePresenter<BountyInfoContract.View> {
    private BountyInfoContract.Model mModel;

    public BountyInfoPresenter(BountyInfoContract.View view, Context context) {
        attachView(view);
        mModel = new BountyInfoModel(context);
    }

    /**
     * Takes type before json, while the model takes json before type; the call below reorders
     * them.
     */
    public void addBountyInfo(List<String> files, int type, String json) {
        mvpView.showDialog();
        mModel.addBountyInfo(files, json, type, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                // The reply arrives later, so mvpView is checked first. If it is null by then, the
                // result is dropped.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.addBountyInfo(bean.message);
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

    public void getCaseDetail(String caseId) {
        mvpView.showDialog();
    }
}
