/*
 * Sends password-change requests through two HTTP helpers. updatePassword posts through
 * HttpWorkUtils to a Constants endpoint and parses a GetBaseBean. The other two post through
 * HttpExcueWorkUtils to ExecuteConstants endpoints and parse an ExecuteBaseBean. Every method
 * reduces the outcome to a single message string on a DataCallback, so callers never see the
 * response beans. Only updatePasswordRDDB checks the response code before choosing success or
 * failure.
 */
package com.sylavex.topline.model;

import android.content.Context;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class UpdatePasswordModel {
    private Context mContext;

    public UpdatePasswordModel(Context context) {
        mContext = context;
    }

    /**
     * Keys are oldPwd, newPwd and userId. Whatever reaches onSuccess is passed on as obj.message
     * without checking any status field in the bean.
     */
    public void updatePassword(String oldPassword, String newPassword, String userId, final DataCallback<String> dataCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("oldPwd", oldPassword);
        params.put("newPwd", newPassword);
        params.put("userId", userId);
        HttpWorkUtils.getInstance().post(Constants.MODIFYPWD, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean obj) {
                dataCallback.onSuccess(obj.message);
            }

            @Override
            public void onFail(Error error) {
                dataCallback.onFail(error.errorMessage);
            }
        }, GetBaseBean.class);
    }

    /**
     * Posts the values under the lowercase keys oldpassword and newpassword to
     * MODIFY_PASSWORD_BYOLD. Unlike updatePasswordRDDB, its success branch forwards getMsg()
     * without looking at getCode().
     */
    public void rddbupdatePassword(String oldPassword, String newPassword, String userId, final DataCallback<String> dataCallback){
        HashMap<String, String> params = new HashMap<>();
        params.put("oldpassword", oldPassword);
        params.put("newpassword", newPassword);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.MODIFY_PASSWORD_BYOLD, params, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean obj) {
                dataCallback.onSuccess(obj.getMsg());
            }

            @Override
            public void onFail(Error error) {
                dataCallback.onFail(error.errorMessage);
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * Sends userName under the key shoujihaoma, together with newpassword and sbhm.
     */
    public void updatePasswordRDDB(String userName, String password ,String sbhm, final DataCallback<String> dataCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("shoujihaoma",userName);
        params.put("newpassword", password);
        params.put("sbhm", sbhm);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.MODIFY_PASSWORD, params, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean obj) {
                // A parsed reply counts as success only when getCode() is 0. For any other code,
                // e.g. 1, the same getMsg() text goes to onFail, so the caller can show it as the
                // failure reason.
                if (obj.getCode() == 0) {
                    dataCallback.onSuccess(obj.getMsg());
                } else {
                    dataCallback.onFail(obj.getMsg());
                }
            }

            @Override
            public void onFail(Error error) {
                dataCallback.onFail(error.errorMessage);
            }
        }, ExecuteBaseBean.class);
    }
}
