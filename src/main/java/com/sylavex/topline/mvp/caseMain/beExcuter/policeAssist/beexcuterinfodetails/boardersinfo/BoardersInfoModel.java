/*
 * Posts the lodging-info request to Constants.GET_ZHUSU_XINXI with one form parameter.
 * HttpWorkUtils parses the reply as GetBoardersInfoDetailsBean and reports it through the given
 * callback.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.boardersinfo;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

class BoardersInfoModel implements BoardersInfoContract.Model {
    @Override
    public void getBoardersInfo(String url, String data, BeanCallBack< GetBoardersInfoDetailsBean > getBoardersInfoDetailsBeanBeanCallBack) {
        HashMap<String, String> mParamMap = new HashMap< String, String >();
        // The url argument carries the record id read from the activity's "fankuiid" extra, sent
        // under that same key.
        mParamMap.put("fankuiid", url);
        HttpWorkUtils.getInstance().post(Constants.GET_ZHUSU_XINXI, mParamMap, getBoardersInfoDetailsBeanBeanCallBack, GetBoardersInfoDetailsBean.class);
    }
}
