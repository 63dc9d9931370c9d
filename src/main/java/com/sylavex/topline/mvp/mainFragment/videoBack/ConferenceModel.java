/*
 * Sends the two requests the conference screen needs: one page of appointments with state
 * "finish", and the block-chain detail for one file path. Each request posts a string map and
 * hands the parsed bean to the given callback.
 */
package com.sylavex.topline.mvp.mainFragment.videoBack;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.beans.GetHistoryCommandItemBean;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class ConferenceModel {
    public void getConferenceCommandData(String pageIndex, BeanCallBack<GetHistoryCommandItemBean> mCurrentBeanCallBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        // The page size is fixed at 20 here and is not taken from the caller.
        map.put("pageSize", "20");
        map.put("state", "finish");
        HttpWorkUtils.getInstance().post(Constants.GET_MY_APPOINT_MENT, map, mCurrentBeanCallBack, GetHistoryCommandItemBean.class);
    }

    public void getBlockChainState(String path, BeanCallBack<BlockChainDetailBean> mCurrentBeanCallBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("path", path);
        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL, map, mCurrentBeanCallBack, BlockChainDetailBean.class);

    }
}
