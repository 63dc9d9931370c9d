/*
 * Builds form parameters and posts them through the shared HttpWorkUtils instance, which parses
 * the reply into the given bean class and reports to the callback. One method fetches a page of
 * records and the other fetches the block-chain detail for a video path.
 */
package com.sylavex.topline.mvp.command.leaveTrace.LeaveTraceingFragment;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class LeaveTraceModel {

    public void getHistoryCommandData(String index, String unitcode, String nstate, final BeanCallBack<GetLeaveTraceItemBean> beanCallBack) {
        HashMap<String, String> params = new HashMap<>();
        // pageIndex is the fragment's 1-based page number as a string; court carries the unit code
        // and state the filter, which this screen sends as "0".
        params.put("pageIndex", index);
        params.put("court", unitcode);
        params.put("state", nstate);
        HttpWorkUtils.getInstance().post(Constants.LEAVE_TRACE_LIST, params, beanCallBack, GetLeaveTraceItemBean.class);
    }


    /**
     * 获取区块链链接
     *
     * @param path
     * @param beanCallBack
     */
    public void getBlockChainState(String path, BeanCallBack<BlockChainDetailBean> beanCallBack) {
        HashMap<String,String> params = new HashMap<>();
        params.put("path",path);
        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL,params,beanCallBack,BlockChainDetailBean.class);
    }

}
