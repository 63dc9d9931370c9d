/*
 * Pairs the list screen's view and model interfaces. The view callback receives the page index, so
 * the screen knows whether to replace its rows or append to them.
 */
package com.sylavex.topline.mvp.mainFragment.griderInfoMain;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;

/**
 * 网格员
 */
interface GriderListContract {
     interface View extends DialogView {
          void griderList(GetGriderListBean griderListBean, int pageIndex);
     }

     interface Model {
          void getGriderList(String areaId, String seachContent, int pageIndex, BeanCallBack<GetGriderListBean> callBack);
     }

}
