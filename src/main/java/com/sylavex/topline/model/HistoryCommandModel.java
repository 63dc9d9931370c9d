/*
 * Two lookups posted through the shared HttpWorkUtils instance: one page of command history by
 * pageIndex, and a block-chain detail record by path. Each reply is parsed into its bean and
 * handed straight to the caller's BeanCallBack.
 */
package com.sylavex.topline.model;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.beans.GetHistoryCommandItemBean;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * Holds no fields, so one instance can serve any number of requests.
 */
public class HistoryCommandModel {

    public void getHistoryCommandData(String pageIndex, BeanCallBack<GetHistoryCommandItemBean> mBeanCallBack){

        HashMap<String, String> hm = new HashMap<>();
        hm.put("pageIndex",pageIndex);
        HttpWorkUtils.getInstance().post(Constants.GET_HISTORY_COMMAND, hm, mBeanCallBack, GetHistoryCommandItemBean.class);
    }


    public void getBlockChainState(String path, BeanCallBack<BlockChainDetailBean> mBeanCallBack){

        HashMap<String, String> hm = new HashMap<>();
        hm.put("path",path);
        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL, hm, mBeanCallBack, BlockChainDetailBean.class);

    }
}
