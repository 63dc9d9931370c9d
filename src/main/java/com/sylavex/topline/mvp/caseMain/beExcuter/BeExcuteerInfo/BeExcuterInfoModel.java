/*
 * Sends the save request by posting the given params to the URL through the shared HttpWorkUtils
 * instance, with GetBaseBean as the reply type passed to the callback.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteerInfo;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class BeExcuterInfoModel implements BeExcuterInfoContract.Model {
    @Override
    public void savaPhoneNumber(String url, HashMap<String, String> params, BeanCallBack<GetBaseBean> beanCallBack) {
        HttpWorkUtils.getInstance().post(url, params, beanCallBack, GetBaseBean.class);
    }
}
