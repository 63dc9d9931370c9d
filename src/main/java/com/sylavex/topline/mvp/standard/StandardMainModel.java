/*
 * Sends three POST requests through the shared HttpWorkUtils instance, each built from a fresh
 * HashMap of its string arguments. The response is parsed into the class given with the call and
 * handed to the caller's callback. The model keeps no state between calls, so the caller decides
 * what happens with each result or error.
 */
package com.sylavex.topline.mvp.standard;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.utils.CommandLine.GetCommandLineBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class StandardMainModel {
    /**
     * The case key ajbs is the only parameter; the parsed GetStandardMainBean goes to cb.
     */
    public void getdata(String ajbs, BeanCallBack<GetStandardMainBean> cb) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_STANDARD_TAKE_DATA, map, cb, GetStandardMainBean.class);
    }



    /**
     * Unlike getdata, the reply is parsed only as GetBaseBean, so callers learn success or failure
     * but get no step data back.
     */
    public void updataNode(String ajbs, String specitemid, BeanCallBack<GetBaseBean> basecb){
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        map.put("specitemid", specitemid);

        HttpWorkUtils.getInstance().post(Constants.UPDATA_NODE, map, basecb, GetBaseBean.class);
    }

    /**
     * 轨迹记录上传
     */
    public void leaveTrace(String ajbs, String vcaseno, String vposition, String vlng, String vlat,
                           BeanCallBack<GetCommandLineBean> basecb){
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs",ajbs);
        map.put("vcaseno",vcaseno);
        map.put("vposition",vposition);
        map.put("vlng",vlng);
        map.put("vlat",vlat);
        HttpWorkUtils.getInstance().post(Constants.LEAVE_TRACE, map, basecb, GetCommandLineBean.class);
    }
}
