/*
 * Posts a case remark to the ADD_CASE_REWARK endpoint and reports the outcome as a single success
 * or failure. A reply whose iserror flag is set goes to onFail carrying the server's message. A
 * failed request goes to onFail with a fixed string resource as its message, so the caller only
 * ever reads errorMessage.
 */
package com.sylavex.topline.mvp.mainFragment.remark.add;

import android.content.Context;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;
import java.util.List;

public class AddCaseRemarkModel implements AddCaseRemarkContract.Model {
    /**
     * Used only to look up the serve_fail string when the request itself fails.
     */
    private Context context;

    public AddCaseRemarkModel(Context context) {
        this.context = context;
    }

    @Override
    public void addCaseComment(List<String> path, HashMap<String, String> params, final BeanCallBack<GetBaseBean> callback) {
        final com.sylavex.topline.Base.Error error=new com.sylavex.topline.Base.Error();
        HttpWorkUtils.getInstance().post(Constants.ADD_CASE_REWARK, params,
                new BeanCallBack<GetBaseBean>() {
                    @Override
                    public void onSuccess(GetBaseBean data) {
                        // A reply can arrive as a success yet mark itself as an error; that case
                        // is routed to onFail with the reply's message.
                        if(!data.iserror){
                            callback.onSuccess(data);
                        }else{
                            error.errorMessage=data.message;
                            callback.onFail(error);
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error error) {
                        error.errorMessage=context.getString(R.string.serve_fail);
                        callback.onFail(error);
                    }
                }, GetBaseBean.class);
    }
}
