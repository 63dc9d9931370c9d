/*
 * Builds the form parameters for one page of the staff list, 30 rows per page, and posts them. The
 * parsed GetGriderListBean, or the error, goes to the callback.
 */
package com.sylavex.topline.mvp.mainFragment.griderInfoMain;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * 网格员列表
 */
public class GriderListModel implements GriderListContract.Model{

     @Override
     public void getGriderList(String areaId,String str, int pageIndex, BeanCallBack<GetGriderListBean> callBack) {
          HashMap<String,String> params = new HashMap<>();
          params.put("areaId",areaId);
          params.put("pageIndex",String.valueOf(pageIndex));
          params.put("pageSize","30");
          // The same search text fills both the grid and the name parameters.
          params.put("grid",str);
          params.put("name",str);
          HttpWorkUtils.getInstance().post(Constants.GET_GRIDER_INFO_LIST, params, callBack, GetGriderListBean.class);
     }
}
