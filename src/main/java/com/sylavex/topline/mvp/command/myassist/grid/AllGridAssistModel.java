/*
 * Builds the form parameters for the three assist-list requests and posts each one through the
 * shared HttpWorkUtils instance. That instance is given the target bean class and the callback
 * that receives the result.
 */
package com.sylavex.topline.mvp.command.myassist.grid;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GetGridAssistTypeean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

class AllGridAssistModel implements AllGridAssistContract.Model{

    @Override
    public void getSendGridAssist(int gridId, String pageIndex, String ah, String bzxr, String cbr, String keyWord, BeanCallBack<GetAllGridAssistBean> back) {

        HashMap<String,String> map = new HashMap<>();
        // gridId is sent under the key state and turned into text by string concatenation, so 3
        // becomes "3".
        map.put("state", ""+gridId);
        map.put("pageIndex",pageIndex);
        map.put("ah",ah);
        map.put("bzxr",bzxr);
        map.put("cbr",cbr);
        map.put("keyWord",keyWord);
        HttpWorkUtils.getInstance().post(Constants.GET_All_GRID_ASSIST,map,back, GetAllGridAssistBean.class);
    }
    @Override
    public void getGridAssistType(BeanCallBack<GetGridAssistTypeean> back) {

        HashMap<String,String> map = new HashMap<>();
        // The type-list request carries no parameters, so an empty map is posted.
        HttpWorkUtils.getInstance().post(Constants.GET_ASSIST_TYPE,map,back, GetGridAssistTypeean.class);
    }

    @Override
    public void doSendSmsByGridId(String requestId, BeanCallBack<GetBaseBean> back) {

        HashMap<String,String> map = new HashMap<>();
        // The contract names this argument ids, but it is posted under the key requestId.
        map.put("requestId",requestId);
        HttpWorkUtils.getInstance().post(Constants.DO_SEND_SMS_BYGRIDID,map,back, GetBaseBean.class);
    }
}
