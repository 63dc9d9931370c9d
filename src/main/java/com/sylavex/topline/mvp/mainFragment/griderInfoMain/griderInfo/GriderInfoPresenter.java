/*
 * Connects the detail screen to GriderInfoModel. getGriderInfo shows the view's dialog before the
 * request. Both callbacks first check mvpView, then dismiss the dialog and pass on either the bean
 * or the error, so a result that arrives while mvpView is null is ignored.
 */
package com.sylavex.topline.mvp.mainFragment.griderInfoMain.griderInfo;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;

public class GriderInfoPresenter extends BasePresenter<GriderInfoContract.View> {

    private GriderInfoContract.Model mModel;

    public GriderInfoPresenter(GriderInfoContract.View view) {
        attachView(view);
        mModel = new GriderInfoModel();
    }

    public void getGriderInfo(String id) {
        mvpView.showDialog();
        mModel.getGriderInfo(id, new BeanCallBack<GetGriderInfotBean>() {
            @Override
            public void onSuccess(GetGriderInfotBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.griderInfo(bean);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        });
    }
}
