/*
 * Builds form parameters for the reward list requests and posts them with HttpWorkUtils, passing
 * the caller's callback straight through so replies are parsed as GetAllRewardBean.
 */
package com.sylavex.topline.mvp.mainFragment.reward;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class AllRewardModel implements AllRewardContract.Model {
    @Override
    public void getRewardList(int index, String indexSize,String xszt,BeanCallBack<GetAllRewardBean> back) {
        HashMap<String,String> map=new HashMap<>();
        map.put("index",index+"");
        map.put("indexSize",indexSize);
        map.put("xszt",xszt);
        HttpWorkUtils.getInstance().post(Constants.GET_All_REWARD, map, back, GetAllRewardBean.class);
    }

    @Override
    public void getRewaedListNew(int index, String indexSize,int flag,String cbffdm,int status,int urlType,BeanCallBack<GetAllRewardBean> back) {
        HashMap<String,String> map=new HashMap<>();
        map.put("index",index+"");
        map.put("indexSize",indexSize);
        // flag 0 files the id under cbfydm and flag 1 under cbrid; any other flag sends neither
        // key.
        if(flag==0){
            map.put("cbfydm",cbffdm);
        }else if(flag==1){
            map.put("cbrid",cbffdm);
        }
        // urlType picks both the endpoint and the status key's name. 0 posts to GETREWARDBYROLE
        // with fabuzhuangtai, and 1 posts to GETREWARDBYXIANSUO with xiansuozhuangtai. Any other
        // value posts nothing and back is never called.
        if(urlType==0){
            map.put("fabuzhuangtai",status+"");
            HttpWorkUtils.getInstance().post(Constants.GETREWARDBYROLE, map, back, GetAllRewardBean.class);
        }else if(urlType==1){
            map.put("xiansuozhuangtai",status+"");
            HttpWorkUtils.getInstance().post(Constants.GETREWARDBYXIANSUO,map,back,GetAllRewardBean.class);
        }

    }


}
