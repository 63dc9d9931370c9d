/*
 * Runs the submit request for the view: it shows a progress dialog, forwards the JSON string to
 * ImmigrationAssistModel and, when the callback returns, closes the dialog and passes either the
 * server message or the error back to the view.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.immigration;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;

public class ImmigrationAssistPresenter extends BasePresenter<ImmigrationAssistContract.View> {

    private ImmigrationAssistContract.Model mModel;

    /**
     * Attaches the view first, so mvpView is set before any request can be made.
     */
    public ImmigrationAssistPresenter(ImmigrationAssistContract.View view, Context context) {
        attachView(view);
        mModel = new ImmigrationAssistModel(context);
    }

    /**
     * 出境协助添加
     * @param request
     */
    public void addImmigrationAssist(String request) {
        mvpView.showDialog();
        mModel.addImmigrationAssist(request, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                // mvpView may be null by the time the network reply arrives; in that case the
                // reply is dropped and the UI is not touched.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.addImmigrationAssist(getBaseBean.message);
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
