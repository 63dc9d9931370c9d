/*
 * Presenter that attaches its view and builds its own model in the constructor. Each public method
 * shows the loading dialog and starts one request. On reply it hides the dialog and passes either
 * the bean or the error to the view. Every callback checks mvpView first, so a reply that arrives
 * after the view is gone is dropped, dialog handling included.
 */
package com.sylavex.topline.mvp.mainFragment.takeManage;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;

class TakeManagePersenter extends BasePresenter<TakeManageView> {

    private TakeManageInter takeManageInter;

    public TakeManagePersenter(TakeManageView view) {
        attachView(view);
        takeManageInter = new TakeManageMode();
    }

    public void getData() {
        // mvpView is used here without a null check, so call this only while a view is attached.
        mvpView.showDialog();

        takeManageInter.getTakeManage(new BeanCallBack<GetTakeManageBean>() {
            @Override
            public void onSuccess(GetTakeManageBean t) {
                if (mvpView == null) {
                    return;
                }

                mvpView.disDialog();
                mvpView.getDateSuccess(t);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView == null) {
                    return;
                }
                mvpView.disDialog();
                mvpView.handleError(error);
            }
        });

    }

    public void getTable() {
        // Same precondition as getData: a view must be attached when this is called.
        mvpView.showDialog();

        takeManageInter.getTable(new BeanCallBack<GetTableBean>() {
            @Override
            public void onSuccess(GetTableBean t) {
                if (mvpView == null) {
                    return;
                }

                mvpView.disDialog();
                mvpView.getTable(t);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView == null) {
                    return;
                }
                mvpView.disDialog();
                mvpView.handleError(error);
            }
        });
    }
}
