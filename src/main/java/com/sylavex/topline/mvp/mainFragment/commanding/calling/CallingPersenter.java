/*
 * Presenter that shows the view's progress dialog, asks the model for the connection list, and
 * returns the result or the error to the attached view. Both callbacks check mvpView for null, so
 * a reply that arrives while no view is attached is dropped.
 */
package com.sylavex.topline.mvp.mainFragment.commanding.calling;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;

public class CallingPersenter extends BasePresenter<CallingView> {
    private CallingInter callingInter;

    public CallingPersenter(CallingView view) {
        attachView(view);
        callingInter = new CallingMode();
    }

    public void getCallingData(){
        mvpView.showDialog();
        callingInter.getCommandingItemList(new BeanCallBack<GetCallingItemBean>() {
            @Override
            public void onSuccess(GetCallingItemBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getCommandingDataSuccess(bean);
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        });
    }
}
