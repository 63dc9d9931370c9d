/*
 * Runs one submission of a detention-assist request. It shows the view's dialog and hands the JSON
 * to the model. On either callback it hides the dialog, then passes the server message or the
 * error to the view.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.detention;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;

public class JudicialDetentionAssistPresenter extends BasePresenter<JudicialDetentionAssistContract.View> {

    private JudicialDetentionAssistContract.Model mModel;

    public JudicialDetentionAssistPresenter(JudicialDetentionAssistContract.View mvpView, Context context) {
        // The view is attached before the model is built, so mvpView is set when
        // addJudicialDetentionAssist runs.
        attachView(mvpView);

        this.mModel = new JudicialDetentionAssistModel(context);
    }

    public void addJudicialDetentionAssist(String json) {
        mvpView.showDialog();

        mModel.addJudicialDetentionAssist(json, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                // Both callbacks skip every view update when mvpView is null at the time the
                // request finishes.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.addJudicialDetentionAssist(bean.message);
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
