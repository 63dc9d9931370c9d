/*
 * The presenter links the detail view to its model. The constructor attaches the view and creates
 * the model. `getBeExcuterInfoDetails` shows a dialog, starts the request, and on either outcome
 * hides the dialog and passes the payload or the error to the view. `updateisread` passes straight
 * through to the model, and its result is never reported.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;

public class BeExcuterInfoDetailsPresenter extends BasePresenter<BeExcuterInfoDetailsContract.View> {

    BeExcuterInfoDetailsContract.Model mModel;

    Context mContext;

    public BeExcuterInfoDetailsPresenter(BeExcuterInfoDetailsContract.View view) {
        attachView(view);
        mModel = new BeExcuterInfoDetailsModel();
    }

    public void getBeExcuterInfoDetails(String baseinfoid, String executeid) {
        // The dialog is shown before the request. Each callback path below dismisses it, but only
        // while `mvpView` is still non-null.
        mvpView.showDialog();
        mModel.getBeExcuterInfoDetails(baseinfoid, executeid, new BeanCallBack<GetBeExcuterInfoDetailsBean>() {
            @Override
            public void onSuccess(GetBeExcuterInfoDetailsBean object) {
                // If `mvpView` has become null by the time the response arrives, no UI work
                // happens at all.
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Only the `data` payload is passed on, not the response envelope.
                    mvpView.getBeExcuterInfoDetails(object.data);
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

    public void updateisread(String id){
        mModel.updateisread(id);
    }
}
