/*
 * Model contract: each method starts one request and reports the parsed bean through the callback.
 */
package com.sylavex.topline.mvp.mainFragment.takeManage;

import com.sylavex.topline.Base.BeanCallBack;

interface TakeManageInter {
    void getTakeManage(BeanCallBack<GetTakeManageBean> back);
    void getTable(BeanCallBack<GetTableBean> back);
}
