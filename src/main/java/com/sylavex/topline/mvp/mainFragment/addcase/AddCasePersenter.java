/*
 * Connects the activity to AddCaseModel. Each public method shows the view's loading dialog,
 * starts a request, and on success or failure hides the dialog and passes the bean or error to the
 * view. Every call therefore opens and closes exactly one dialog, except when mvpView has become
 * null before the answer arrives: then the response is dropped and the dialog is not dismissed
 * here.
 */
package com.sylavex.topline.mvp.mainFragment.addcase;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;

public class AddCasePersenter extends BasePresenter<AddCaseContract.View> {

    private AddCaseContract.Model mModel;

    public AddCasePersenter(AddCaseContract.View view) {
        // Attaching first is required, because each request method calls mvpView.showDialog
        // without a null check.
        this.attachView(view);
        mModel = new AddCaseModel();
    }

    //判断案号是否存在
    public void existsAnHao(String anhao) {
        mvpView.showDialog();
        mModel.existsAnHao(anhao, new BeanCallBack<GetBaseExistsBean>() {

            @Override
            public void onSuccess(GetBaseExistsBean bean) {
                // Guards against a view that was detached while the request was running.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.existsAnHao(bean);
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

    //新建案件
    public void addCase(String body) {
        mvpView.showDialog();
        mModel.addCase(body, new BeanCallBack<GetAddCaseBean>() {
            @Override
            public void onSuccess(GetAddCaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.addCase(bean);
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

    //获取承办人
    public void getCbr() {
        mvpView.showDialog();
        mModel.getCbr(new BeanCallBack<GetCbrBean>() {
            @Override
            public void onSuccess(GetCbrBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getCbr(bean);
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
