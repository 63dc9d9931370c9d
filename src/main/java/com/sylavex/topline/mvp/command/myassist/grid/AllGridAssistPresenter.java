/*
 * Drives the assist-list screen. Each public method shows the view's dialog and calls the matching
 * AllGridAssistModel request. Both callbacks then dismiss the dialog and pass on the result or the
 * error, and they touch the view only while mvpView is non-null.
 */
package com.sylavex.topline.mvp.command.myassist.grid;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GetGridAssistTypeean;
import com.sylavex.topline.utils.CustomToast;

class AllGridAssistPresenter extends BasePresenter<AllGridAssistContract.View> {


    private AllGridAssistContract.Model mModel;

    /**
     * Attaches the view first, so mvpView is set before any request method uses it to show the
     * dialog.
     */
    public AllGridAssistPresenter(AllGridAssistContract.View view) {
        attachView(view);
        mModel = new AllGridAssistModel();
    }

    public void getSendGridAssist(int gridId, String pageIndex, String ah, String bzxr, String cbr, String keyWord) {
        // mvpView is used here without the null check the callbacks apply, so the presenter must
        // still be attached when this method is called.
        mvpView.showDialog();
        mModel.getSendGridAssist(gridId, pageIndex, ah, bzxr, cbr, keyWord, new BeanCallBack<GetAllGridAssistBean>() {
            @Override
            public void onSuccess(GetAllGridAssistBean getSendAssistBean) {
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.sendGridAssist(getSendAssistBean);
                }
            }
            @Override
            public void onFail(Error e) {
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        });
    }

    public void getGridAssistType() {
        mvpView.showDialog();
        mModel.getGridAssistType(new BeanCallBack<GetGridAssistTypeean>() {
            @Override
            public void onSuccess(GetGridAssistTypeean getSendAssistBean) {
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.getGridAssistType(getSendAssistBean.data);
                }
            }
            @Override
            public void onFail(Error e) {
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.handleError(e);
                   // After reporting the error, the view still gets a getGridAssistType call with
                   // the data of a freshly built response object, so it is notified on both paths.
                   mvpView.getGridAssistType(new GetGridAssistTypeean().data);
                }
            }
        });
    }
    public void doSendSmsByGridId(String requestId) {
        mvpView.showDialog();
        mModel.doSendSmsByGridId(requestId, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (mvpView != null){
                    mvpView.disDialog();
                    // On success the server's message is only shown as a toast; the view gets no
                    // other callback.
                    CustomToast.showToast(bean.message);
                }
            }
            @Override
            public void onFail(Error e) {
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        });
    }

    
}
