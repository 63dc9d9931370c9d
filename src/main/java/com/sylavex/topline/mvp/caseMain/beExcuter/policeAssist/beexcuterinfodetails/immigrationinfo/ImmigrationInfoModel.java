/*
 * Posts the immigration-info request: the feedback id becomes the single form field fankuiid sent
 * to Constants.GET_CHURU_JING_XINXI, and the callback and GetImmigrationInfoDetailsBean class are
 * passed to HttpWorkUtils for the reply.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.immigrationinfo;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class ImmigrationInfoModel implements ImmigrationInfoContract.Model {
    @Override
    public void getImmigrationInfo(String fankuiid, String json, BeanCallBack<GetImmigrationInfoDetailsBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("fankuiid", fankuiid);
        HttpWorkUtils.getInstance().post(Constants.GET_CHURU_JING_XINXI, map, callBack, GetImmigrationInfoDetailsBean.class);
    }
}
