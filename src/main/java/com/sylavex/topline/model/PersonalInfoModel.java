/*
 * Wraps personal-account HTTP calls: each method builds a String map, posts it through the shared
 * HttpWorkUtils instance to a Constants endpoint, and has the reply parsed into a bean class.
 * Three methods turn the BeanCallBack result into a plain message string on a DataCallback.
 * getAssistUser instead hands the caller's BeanCallBack straight to the HTTP layer. The stored
 * Context is used only to look up the logout failure text.
 */
package com.sylavex.topline.model;

import android.content.Context;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.assistUser.AssistUserBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class PersonalInfoModel {
    private Context mContext;

    public PersonalInfoModel(Context context) {
        mContext = context;
    }

    /**
     * Posts an empty map to the logout endpoint. On failure it reports the localized serve_fail
     * string rather than the error's own text, so callers always see that fixed message.
     */
    public void exitSessionHttp(final DataCallback<String> dataCallback) {
        HashMap<String, String> param = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.GET_LOGIN_OUT, param, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean obj) {
                dataCallback.onSuccess(obj.message);
            }

            @Override
            public void onFail(Error error) {
                dataCallback.onFail(mContext.getString(R.string.serve_fail));
            }
        }, GetBaseBean.class);
    }

    /**
     * Sends id and the new number under the keys id and vphone. Success forwards the reply's
     * message and failure forwards errorMessage, both unchanged.
     */
    public void updatePhone(String id, String newMobile, final DataCallback<String> dataCallback) {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        param.put("vphone", newMobile);
        HttpWorkUtils.getInstance().post(Constants.ALTER_PHONEW_NUMBER, param, new BeanCallBack<GetBaseBean>() {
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
     * Posts the photo value to UPDATE_PHOTO and passes on either the reply's message or the
     * error's errorMessage.
     */
    public void updatePhoto(String session, String photo, final DataCallback<String> dataCallback) {
        HashMap<String, String> param = new HashMap<>();
        param.put("photo", photo);
        HttpWorkUtils.getInstance().post(Constants.UPDATE_PHOTO, param, new BeanCallBack<GetBaseBean>() {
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
     * The caller receives the parsed AssistUserBean.GetAssistUser directly, so it handles success
     * and failure itself; the parameter map is empty.
     */
    public void getAssistUser(BeanCallBack<AssistUserBean.GetAssistUser> beanCallBack) {
        HashMap<String,String> param = new HashMap<>();

        HttpWorkUtils.getInstance().post(Constants.FIND_LIST,param,beanCallBack,AssistUserBean.GetAssistUser.class);
    }
}
