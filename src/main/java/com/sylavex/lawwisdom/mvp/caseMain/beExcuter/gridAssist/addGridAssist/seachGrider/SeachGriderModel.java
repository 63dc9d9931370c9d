/*
 * Builds form maps for grid-member searches and for area or grid lookups, then passes each to the
 * shared HttpWorkUtils post call. Each call also gets an endpoint constant, the caller's callback
 * and the bean class the reply is parsed into. The methods keep no state; results reach the caller
 * only through the callback.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import android.text.TextUtils;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.GetGriderBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

public class SeachGriderModel {


    //网格员搜索 分页数据
    public void getGriderList(int index, int pagesize,String keyWord ,String city,String county,String town, BeanCallBack<GetGriderBean> beanCallBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("keyWord", keyWord);
        map.put("index", String.valueOf(index));
        map.put("pageSize", "30");//分页查询条数
        // An empty value or -1 leaves that key out, so the search is not narrowed by it; for
        // example, city "-1" with county "12" sends only county.
        if (!TextUtils.isEmpty(city) && !"-1".equals(city)) {
            map.put("city", city);
        }
        if (!TextUtils.isEmpty(county) && !"-1".equals(county)) {
            map.put("county", county);
        }
        if (!TextUtils.isEmpty(town) && !"-1".equals(town)) {
            map.put("town", town);
        }

        HttpWorkUtils.getInstance().post(Constants.GET_GRID_USERS, map, beanCallBack,GetGriderBean.class);

    }

    //获取地区 区域
    public void getAreaList(String areaid, BeanCallBack<GetCurrentAreaBean> beanCallBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("areaId", areaid);

        HttpWorkUtils.getInstance().post(Constants.CURRENT_AREA_LIST, map, beanCallBack,GetCurrentAreaBean.class);
    }

    //获取地区 网格
    public void getOrganizationList(String areaid, BeanCallBack<GetCurrentAreaBean> beanCallBack) {
        HashMap<String, String> map = new HashMap<>();
        // The area id goes under the key id here rather than areaId, and the reply is parsed into
        // the same bean type as in getAreaList.
        map.put("id", areaid);

        HttpWorkUtils.getInstance().post(Constants.GETORGANIZATIONLIST, map, beanCallBack,GetCurrentAreaBean.class);
    }


}
