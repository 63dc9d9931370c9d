/*
 * Pairs the data source that fetches one record by id with the screen callback that receives the
 * parsed response.
 */
package com.sylavex.topline.mvp.mainFragment.griderInfoMain.griderInfo;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;

interface GriderInfoContract  {
    interface Model{
        void  getGriderInfo(String id, BeanCallBack<GetGriderInfotBean> back);
    }

    interface View extends DialogView{
        void griderInfo(GetGriderInfotBean bean);
    }
}
