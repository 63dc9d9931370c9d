/*
 * Sends reward data as JSON to the server and turns the reply into success or failure for the
 * caller's callback. The type chooses the endpoint. Both paths wrap the caller's callback in one
 * that checks the reply's iserror flag and replaces transport error text with a generic string.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo;

import android.content.Context;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.List;

public class BountyInfoModel implements BountyInfoContract.Model {
    private Context context;

    public BountyInfoModel(Context context) {
        this.context = context;
    }

    @Override
    public void addBountyInfo(List<String> files, String json, int type, BeanCallBack<GetBaseBean> callback) {
        // One Error is created per call. It is filled only when the server answers with iserror
        // set, and it carries the server's message to the caller.
        Error error = new Error();
        // type 1 publishes a new reward, type 2 republishes an existing one
        if (type == 1) {
            BeanCallBack<GetBaseBean> jsonCallback = new BeanCallBack<GetBaseBean>() {
                @Override
                public void onSuccess(GetBaseBean bean) {
                    // A reply that parses but has iserror true still counts as a failure. For
                    // example, iserror=true with message m reaches callback.onFail with
                    // errorMessage set to m.
                    if (!bean.iserror)
                        callback.onSuccess(bean);
                    else {
                        error.errorMessage = bean.message;
                        callback.onFail(error);
                    }
                }

                @Override
                public void onFail(Error e) {
                    // Transport or parse failures replace whatever message the error had with the
                    // generic serve_fail string, so the caller never sees the underlying cause.
                    e.errorMessage = context.getString(R.string.serve_fail);
                    callback.onFail(e);
                }
            };
            HttpWorkUtils.getInstance().postJson(Constants.ADD_BOUNTY_INFO,json,jsonCallback,GetBaseBean.class);
        } else if (type == 2) {
            BeanCallBack<GetBaseBean> jsonCallback = new BeanCallBack<GetBaseBean>() {
                @Override
                public void onSuccess(GetBaseBean bean) {
                    if (!bean.iserror)
                        callback.onSuccess(bean);
                    else {
                        error.errorMessage = bean.message;
                        callback.onFail(error);
                    }
                }

                @Override
                public void onFail(Error e) {
                    e.errorMessage = context.getString(R.string.serve_fail);
                    callback.onFail(e);
                }
            };
            // Same reply handling as type 1; only the endpoint differs.
            HttpWorkUtils.getInstance().postJson(Constants.REPUBLISHREWARD,json,jsonCallback,GetBaseBean.class);
        }
    }
}
