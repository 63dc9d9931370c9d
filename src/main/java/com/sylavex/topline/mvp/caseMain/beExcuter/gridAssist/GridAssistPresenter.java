/*
 * Drives the grid assist screen: each public method shows the view's loading dialog and starts the
 * matching GridAssistModel request. When the callback fires, it dismisses the dialog and passes
 * either the result or the error back to the view. The model is created in the constructor right
 * after the view is attached, and the view is reached through mvpView from BasePresenter.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GetGridAssistTypeean;

public class GridAssistPresenter extends BasePresenter<GridAssistContract.View> {
    private GridAssistContract.Model mModel;

    public GridAssistPresenter(GridAssistContract.View view) {
        attachView(view);
        mModel = new GridAssistModel();
    }

    public void getSendGridAssist(String mProcessId,String idcard) {
        // mvpView is used here without a check, so these methods must be called while a view is
        // attached. The callbacks do check, because the view may be detached before the response
        // arrives.
        mvpView.showDialog();
        mModel.getSendGridAssist(mProcessId, idcard,new BeanCallBack<GetGridAssistBean>() {
            @Override
            public void onSuccess(GetGridAssistBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.sendGridAssist(bean);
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

    public void marryGridUser(String shenfenzhenghao) {
        mvpView.showDialog();
        mModel.marryGridUser(shenfenzhenghao,new BeanCallBack<GetGridUserBean>() {
            @Override
            public void onSuccess(GetGridUserBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Only the data part of the response reaches the view.
                    mvpView.marryGridUser(bean.data);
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

    public void getGridAssistType() {
        mvpView.showDialog();
        mModel.getGridAssistType(new BeanCallBack<GetGridAssistTypeean>() {
            @Override
            public void onSuccess(GetGridAssistTypeean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getGridAssistType(bean.data);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                    // On failure the view still gets a getGridAssistType call, with the data of a
                    // freshly built bean, so it follows the same callback path after the error as
                    // on success.
                    GetGridAssistTypeean errorBean = new GetGridAssistTypeean();
                    mvpView.getGridAssistType(errorBean.data);
                }
            }
        });
    }
}
