/*
 * Fetches assist codes through MyAssistModel and reports them to the attached view. Each public
 * method shows the loading dialog and requests a code by name. It then dismisses the dialog and
 * hands the view either data.value or the error.
 */
package com.sylavex.topline.mvp.command.myassist;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;

class MyAssistPersenter extends BasePresenter<MyAssistContract.View> {
    private MyAssistContract.Model mModel;

    public MyAssistPersenter(MyAssistContract.View view) {
        super();
        // The view must be attached before any request, because both methods call
        // mvpView.showDialog right away.
        attachView(view);
        mModel = new MyAssistModel();
    }

    public void getGridAssistCode(String code) {
        mvpView.showDialog();
        mModel.getAssistCode(code, new BeanCallBack<GetAssistCodeBean>() {
            @Override
            public void onSuccess(GetAssistCodeBean aBoolean) {
                // The response may arrive after mvpView has become null, and this check then skips
                // both the dialog and the callback.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getGridAssistCode(aBoolean.data.value);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Error display is left to the view after the dialog is dismissed.
                    mvpView.handleError(error);
                }
            }
        });
    }


    /**
     * Same flow as getGridAssistCode; the activity calls it with "policeAssist" once the grid code
     * has been delivered.
     */
    public void getPoliceAssistCode(String code) {
        mvpView.showDialog();
        mModel.getAssistCode(code, new BeanCallBack<GetAssistCodeBean>() {
            @Override
            public void onSuccess(GetAssistCodeBean aBoolean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getPoliceAssistCode(aBoolean.data.value);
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
