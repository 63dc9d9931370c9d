/*
 * Connects StandardMainView to StandardMainModel. Each public call shows the view's dialog, starts
 * a request through the model, and in both callback branches hides the dialog before passing the
 * result or error to the view. The callbacks do nothing when mvpView is null by the time the
 * response arrives.
 */
package com.sylavex.topline.mvp.standard;

import android.view.View;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;

public class StandardMainPersenter extends BasePresenter<StandardMainView> {
    /**
     * Created in the constructor and reused for every request.
     */
    private StandardMainModel beExcuterInter;
    public StandardMainPersenter(StandardMainView view) {
        attachView(view);
        beExcuterInter = new StandardMainModel();
    }

    /**
     * A view must still be attached when this is called, since showDialog is called without the
     * null check the callbacks use.
     */
    public void getData(String ajbs) {
        mvpView.showDialog();
        beExcuterInter.getdata(ajbs, new BeanCallBack<GetStandardMainBean>() {
            @Override
            public void onSuccess(GetStandardMainBean baseBeanGetbean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getData(baseBeanGetbean);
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

    /**
     * Only the item's specitemid is sent; the whole XiangBean and the View are kept in the closure
     * for the success callback.
     */
    public void updataNode(String ajbs, final XiangBean xiangBean, final View view){
        mvpView.showDialog();
        if(beExcuterInter == null)beExcuterInter = new StandardMainModel();
        beExcuterInter.updataNode(ajbs, xiangBean.specitemid, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean baseBeanGetbean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Success passes an empty string as data and returns the same XiangBean and
                    // View the caller passed, so the view can match the reply to the item it came
                    // from.
                    mvpView.updataNodeSuccess("", xiangBean, view);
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
