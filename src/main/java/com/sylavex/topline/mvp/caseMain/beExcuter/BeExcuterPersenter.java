/*
 * Sits between the party-list screen and BeExcuterMode. Each public method shows the view's
 * progress dialog and starts one request. On either outcome it hides the dialog and passes the
 * data or the error to the view. The view is attached in the constructor and must be non-null when
 * a request starts, since showDialog is called without a check.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;

public class BeExcuterPersenter extends BasePresenter<BeExcuterView> {
    private BeExcuterInter beExcuterInter;

    public BeExcuterPersenter(BeExcuterView mvpView) {
        attachView(mvpView);
        beExcuterInter = new BeExcuterMode();
    }

    public void getBeExcuterData(String ajbs, String ah) {
        mvpView.showDialog();
        beExcuterInter.getBeExcuterItemList(ajbs,ah, new BeanCallBack<TheGetBeExcuterItemBean>() {
            @Override
            public void onSuccess(TheGetBeExcuterItemBean data) {
                // If mvpView has been cleared by the time the response arrives, the result is
                // dropped and this code does not dismiss the dialog.
                if (null != mvpView) {
                    mvpView.disDialog();
                    mvpView.getBeExcuterDataSuccess(data);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (null != mvpView) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    /**
     * Same flow as getBeExcuterData, but the request is keyed by ajbs alone and the result goes to
     * getPropertyDataSuccess.
     */
    public void getPropertyData(String ajbs) {
        mvpView.showDialog();
        beExcuterInter.getPropertyItemList(ajbs, new BeanCallBack<ThegetPropertyItemBean>() {
            @Override
            public void onSuccess(ThegetPropertyItemBean data) {
                if (null != mvpView) {
                    mvpView.disDialog();
                    mvpView.getPropertyDataSuccess(data);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (null != mvpView) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

}
