/*
 * Connects the directory screen to TeleDicMode. Each request first shows the view's loading
 * dialog, and either callback dismisses it before handing over the parsed bean or the error. Both
 * callbacks check mvpView for null first, so a reply that arrives while it is null is dropped.
 */
package com.sylavex.topline.mvp.mainFragment.telephoneDirectory;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;

public class TeleDicPersenter extends BasePresenter<TeleDicView>{

    private TeleDicInter teleDicInter ;

    public TeleDicPersenter(TeleDicView view) {
        attachView(view);
        teleDicInter = new TeleDicMode();
    }



    public void getCourtData(){
        mvpView.showDialog();
        teleDicInter.getTelCourtList(new BeanCallBack<GetCourTeleBean>() {
            @Override
            public void onSuccess(GetCourTeleBean o) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getCourtData(o);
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
     * The callback captures groupPosition, so each reply goes back to the court row that asked for
     * it, even when several requests are pending.
     */
    public void getJudgeData(int groupPosition, String  pk_corp) {
        mvpView.showDialog();
        teleDicInter.getTelJudgeList(pk_corp,new BeanCallBack<GetTeleDicBean>() {
            @Override
            public void onSuccess(GetTeleDicBean o) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getJudgeData(groupPosition,o);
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
