/*
 * Sends the three requests through the shared HttpWorkUtils instance: a form post with the case
 * number to check whether it exists, a JSON post to create the case, and a form post with type "0"
 * to fetch the cbr list. Each response is parsed into the given bean class and passed to the
 * callback.
 */
package com.sylavex.topline.mvp.mainFragment.addcase;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class AddCaseModel implements AddCaseContract.Model {

    @Override
    public void existsAnHao(String anhao, BeanCallBack<GetBaseExistsBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("anhao", anhao);
        HttpWorkUtils.getInstance().post(Constants.EXISTS_ANHAO,map,callBack,GetBaseExistsBean.class);
    }

    @Override
    public void addCase(String body, BeanCallBack<GetAddCaseBean> callBack) {
        // The body is sent as given; the activity builds it with Gson.
        HttpWorkUtils.getInstance().postJson(Constants.ADD_CASE,body,callBack,GetAddCaseBean.class);
    }

    @Override
    public void getCbr(BeanCallBack<GetCbrBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type","0");
        HttpWorkUtils.getInstance().post(Constants.GET_CHENGBANREN,map,callBack,GetCbrBean.class);
    }
}
