/*
 * Declares the reward list contract: the model fetches a page of rewards in one of two request
 * shapes, and the view receives each result through a matching method alongside DialogView's
 * dialog and error calls.
 */
package com.sylavex.topline.mvp.mainFragment.reward;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;

interface AllRewardContract {
    interface Model{
        void getRewardList(int index,String indexSize,String xszt,BeanCallBack<GetAllRewardBean> back);
        void getRewaedListNew(int index,String indexSize,int flag,String cbffdm,int status,int urlType,BeanCallBack<GetAllRewardBean> back);
    }
    interface View extends DialogView{
        void getRewardList(GetAllRewardBean data);
        void getRewaedListNew(GetAllRewardBean data);


    }
}
