/*
 * Sends password changes through one of three UpdatePasswordModel calls, each taking the old
 * value, new value and rN unchanged. The model is created on first use and shared. All three
 * report through updatePassword(success, message), so the view cannot tell which call replied.
 * Only updatePasswordRDDB checks that a view is attached.
 */
package com.sylavex.topline.presenter;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.activitys.viewInter.UpdatePasswordView;
import com.sylavex.topline.model.DataCallback;
import com.sylavex.topline.model.UpdatePasswordModel;

public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordView> {

    /**
     * Kept only so that the model can be created on first use.
     */
    private Context mContext;
    private UpdatePasswordModel mModel;

    public UpdatePasswordPresenter(Context context, UpdatePasswordView UpdatePasswordView) {

        this.mContext = context;
        attachView(UpdatePasswordView);
    }

    /**
     * 修改密码
     */
    public void updatePassword(String oV, String nV, String rN) {

        // No null check, so a view must be attached; the callbacks also call mvpView directly.
        mvpView.showDialog();
        if (mModel == null) {

            mModel = new UpdatePasswordModel(mContext);
        }
        mModel.updatePassword(oV, nV, rN, new DataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mvpView.disDialog();
                mvpView.updatePassword(true, result);
            }

            @Override
            public void onFail(String errorMsg) {
                mvpView.disDialog();
                mvpView.updatePassword(false, errorMsg);
            }
        });
    }

    /**
     * Same flow as updatePassword but sent through the model's rddbupdatePassword call, with the
     * result still routed to the view's updatePassword.
     */
    public void rddbupdatePassword(String oV, String nV, String rN) {
        mvpView.showDialog();
        if (mModel == null) {

            mModel = new UpdatePasswordModel(mContext);
        }
        mModel.rddbupdatePassword(oV, nV, rN, new DataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mvpView.disDialog();
                mvpView.updatePassword(true, result);
            }

            @Override
            public void onFail(String errorMsg) {
                mvpView.disDialog();
                mvpView.updatePassword(false, errorMsg);
            }
        });
    }
    /**
     * 修改密码
     */

    public void updatePasswordRDDB(String oV, String nV, String rN) {
        // Each view call is guarded, so a reply that arrives when mvpView is null is dropped.
        if (mvpView != null) {
            mvpView.showDialog();
        }
        if (mModel == null) {

            mModel = new UpdatePasswordModel(mContext);
        }
        mModel.updatePasswordRDDB(oV, nV, rN, new DataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.updatePassword(true, result);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.updatePassword(false, errorMsg);
                }

            }
        });
    }

}
