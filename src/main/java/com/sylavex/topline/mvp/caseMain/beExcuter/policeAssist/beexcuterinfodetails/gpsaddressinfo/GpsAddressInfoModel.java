/*
 * Posts a form map to Constants.GET_XING_ZONG_XINXI through the shared HttpWorkUtils instance,
 * with GetBeExcuterInfoDetailsBean.class as the response type. The caller's BeanCallBack is passed
 * straight through for the outcome.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.gpsaddressinfo;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.GetBeExcuterInfoDetailsBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

class GpsAddressInfoModel implements GpsAddressInfoContract.Model {
    @Override
    public void getGpsAddressInfo(String fankuiid, String module, BeanCallBack<GetBeExcuterInfoDetailsBean> back) {

        // The map carries a single entry, keyed "fankuiid".
        HashMap<String,String> map = new HashMap<>();
        map.put("fankuiid",fankuiid);

        HttpWorkUtils.getInstance().post(Constants.GET_XING_ZONG_XINXI, map,
                back, GetBeExcuterInfoDetailsBean.class);

    }
}
