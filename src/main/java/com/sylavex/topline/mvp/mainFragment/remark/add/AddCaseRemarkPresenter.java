/*
 * Drives the add-remark screen. It shows the activity's progress dialog, sends the remark through
 * AddCaseRemarkModel, then hides the dialog and hands either the reply or the error to the view.
 * Every dialog and view call is posted with runOnUiThread, so the model may call back on any
 * thread. A null mvpView skips both the dismiss and the delivery.
 */
package com.sylavex.topline.mvp.mainFragment.remark.add;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;

import java.util.HashMap;
import java.util.List;

public class AddCaseRemarkPresenter extends BasePresenter<AddCaseRemarkContract.View> {
    private AddCaseRemarkContract.Model mModel;
    private BaseActivity mActivity;
    public AddCaseRemarkPresenter(AddCaseRemarkContract.View view, BaseActivity activity) {
        attachView(view);
        mActivity=activity;
        // The activity also serves as the Context the model uses to read its error string.
        mModel =new AddCaseRemarkModel(activity);
    }

    public void addCaseComment(List<String> path, HashMap<String, String> params) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.showDialog();
            }
        });
        mModel.addCaseComment(path,params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(final GetBaseBean data) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mvpView != null) {
                            mActivity.disDialog();
                            mvpView.addCaseComment(data);
                        }
                    }
                });
            }

            @Override
            public void onFail(final com.sylavex.topline.Base.Error error) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mvpView != null) {
                            mActivity.disDialog();
                            mvpView.handleError(error);
                        }
                    }
                });
            }
        });
    }
}
