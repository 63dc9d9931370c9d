/*
 * Sends the vehicle request through HttpWorkUtils. The first argument is posted as the fankuiid
 * value to Constants.GET_CAR_XINXI, with GetCarInfoDetailsBean.class given as the response type
 * for the callback.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.carinfo;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class CarInfoModel implements CarInfoContract.Model{
    @Override
    public void getCarInfo(String url, String data, BeanCallBack<GetCarInfoDetailsBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("fankuiid", url);
        HttpWorkUtils.getInstance().post(Constants.GET_CAR_XINXI, params, callBack, GetCarInfoDetailsBean.class);
    }
}
