/*
 * Sits between the activity and the model. It attaches the view and creates its own model. For the
 * details load, it shows a dialog and, on either outcome, dismisses it and then forwards data or
 * the error to the view. The read-mark call is simply passed to the model.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.judicialdetails;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;

public class JudicialDetentionDetailsPresenter extends BasePresenter<JudicialDetentionDetailsContract.View> {
    Context mContext;
    JudicialDetentionDetailsContract.Model mModel;

    public JudicialDetentionDetailsPresenter(JudicialDetentionDetailsContract.View view) {
        attachView(view);
        this.mModel = new JudicialDetentionDetailsModel();

    }


    public void getJudicialDetentionDetails(String id, String param) {
        // The dialog opens before the request, and each branch of the callback dismisses it.
        mvpView.showDialog();
        mModel.getJudicialDetentionDetails(id, param, new BeanCallBack<GetJudicialDetentionDetailsBean>() {
            @Override
            public void onSuccess(GetJudicialDetentionDetailsBean getFeedbackDetailsBean) {
                // The callback arrives later, and the UI is touched only if mvpView is still
                // non-null at that point.
                if (mvpView != null) {
                    mvpView.disDialog();
                    // data may be null; the activity ignores a null bean.
                    mvpView.getJudicialDetentionDetails(getFeedbackDetailsBean.data);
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
     * No dialog is shown and no result comes back.
     */
    public void updateisread(String noticeid) {
        mModel.updateisread(noticeid);
    }
}
