/*
 * Fetches the current user's ongoing connections. It posts an empty parameter map to a fixed
 * endpoint, and the HTTP helper parses the reply into GetCallingItemBean and passes it to the
 * callback.
 */
package com.sylavex.topline.mvp.mainFragment.commanding.calling;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class CallingMode implements CallingInter {
    @Override
    public void getCommandingItemList(BeanCallBack<GetCallingItemBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.LIANXIANFORMYSELF, params, callback, GetCallingItemBean.class);
    }
}
