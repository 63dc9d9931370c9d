/*
 * HTTP-backed Model for the add-assistance screen, posting form maps through HttpWorkUtils. The
 * two submit methods wrap the caller's callback. A response whose iserror flag is set becomes
 * onFail carrying the server message, and any transport failure becomes onFail with the string
 * resource serve_fail, which is why a Context is held. The query methods pass the caller's
 * callback straight through.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import android.content.Context;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider.GetCurrentAreaBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GetGridAssistTypeean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;
import java.util.List;

public class AddGridAssistModel implements AddGridAssistContract.Model {
    private Context context;

    public AddGridAssistModel(Context context) {
        this.context = context;
    }

    @Override
    public void addGridAssist(List<String> paths, HashMap<String, String> params, final BeanCallBack<GetBaseBean> callback) {
        // A new Error is made for each call and used only when the server reports iserror.
        final Error error = new Error();
        HttpWorkUtils.getInstance().post(Constants.ADD_ASSIST_INFO, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean response) {
                if (!response.iserror) {
                    callback.onSuccess(response);
                } else {
                    error.errorMessage = response.message;
                    callback.onFail(error);
                }
            }

            @Override
            public void onFail(Error error) {
                // Whatever message the incoming error carried is replaced with the generic
                // serve_fail text before forwarding.
                error.errorMessage = context.getString(R.string.serve_fail);
                callback.onFail(error);
            }
        }, GetBaseBean.class);
    }

    @Override
    public void addSCgtidAssist(List<String> paths, HashMap<String, String> params, final BeanCallBack<GetBaseBean> callback) {
        final Error error = new Error();
        HttpWorkUtils.getInstance().post(Constants.ADDGRIDASSISTINFO, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean response) {
                if (!response.iserror) {
                    callback.onSuccess(response);
                } else {
                    error.errorMessage = response.message;
                    callback.onFail(error);
                }
            }

            @Override
            public void onFail(Error error) {
                error.errorMessage = context.getString(R.string.serve_fail);
                callback.onFail(error);
            }
        }, GetBaseBean.class);
    }

    @Override
    public void getGridAssistType(BeanCallBack<GetGridAssistTypeean> callBack) {
        HashMap<String, String> map=new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.GET_ASSIST_TYPE, map,callBack, GetGridAssistTypeean.class);
    }

    @Override
    public void getAreaList(String keyword, BeanCallBack<GetCurrentAreaBean> callBack) {
        HashMap<String, String> map=new HashMap<>();
        map.put("areaId",keyword);
        HttpWorkUtils.getInstance().post(Constants.CURRENT_AREA_LIST, map,callBack, GetCurrentAreaBean.class);

    }


    @Override
    public void getGriderList(String keyword, BeanCallBack<GetGriderBean> callBack) {
        HashMap<String, String> map=new HashMap<>();
        map.put("areaId",keyword);
        HttpWorkUtils.getInstance().post(Constants.GET_GRID_USERS_BY_ID, map,callBack, GetGriderBean.class);

    }
}
