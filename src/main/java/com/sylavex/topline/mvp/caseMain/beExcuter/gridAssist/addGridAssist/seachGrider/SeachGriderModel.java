/*
 * Builds request parameters for three lookups and posts each one through the shared HttpWorkUtils
 * instance. The parsed GetCurrentAreaBean or GetGriderBean goes to the caller's BeanCallBack. Area
 * and organization lookups send a single id, while the grider search adds a keyword, a page index
 * and optional region filters.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import android.text.TextUtils;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.GetGriderBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class SeachGriderModel {


    public void getAreaList(String id, BeanCallBack<GetCurrentAreaBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("areaId", id);
        HttpWorkUtils.getInstance().post(Constants.CURRENT_AREA_LIST, params, callBack, GetCurrentAreaBean.class);
    }

    public void getGriderList(final int index, final int pageSize, String griderName, String city, String county, String zone, BeanCallBack<GetGriderBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("keyWord", griderName);
        params.put("index", String.valueOf(index));
        params.put("pageSize","30");
        // Each region filter is sent only when it is non-empty and not "-1", so an unselected
        // level is left out and the search is not narrowed by it.
        if (!TextUtils.isEmpty(city) && !"-1".equals(city)) {
            params.put("city", city);
        }
        if (!TextUtils.isEmpty(county) && !"-1".equals(county)) {
            params.put("county", county);
        }
        if (!TextUtils.isEmpty(zone) && !"-1".equals(zone)) {
            // The zone argument is sent under the key "town".
            params.put("town", zone);
        }

        HttpWorkUtils.getInstance().post(Constants.GET_GRID_USERS, params, callBack, GetGriderBean.class);
    }
    public void getOrganizationList(String id, BeanCallBack<GetCurrentAreaBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // Parses into the same bean type as getAreaList, but sends the value under "id" to the
        // organization endpoint.
        params.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.GETORGANIZATIONLIST, params, callBack, GetCurrentAreaBean.class);
    }



}
