/*
 * Loads the command list by posting an empty parameter map to the commanding endpoint, parsing the
 * reply as GetCommandItemBean and passing the caller's callback straight through.
 */
package com.sylavex.topline.mvp.mainFragment.commanding;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class CommandingMode implements CommandingInter {
    @Override
    public void getCommandingItemList(BeanCallBack<GetCommandItemBean> callback) {
        HashMap<String,String > params = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.GET_COMMANDING, params, callback, GetCommandItemBean.class);
    }
}
