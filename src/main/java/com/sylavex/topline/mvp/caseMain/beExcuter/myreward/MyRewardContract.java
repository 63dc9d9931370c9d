/*
 * Pairs the model call that fetches the reward list for ajbs and zjhm with the view callback that
 * receives the parsed entries.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.myreward;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooReward;

import java.util.List;

interface MyRewardContract {
    interface Model{
        void getRewardList(String ajbs, String zjhm, BeanCallBack<GetCooReward> callBack);
    }
    interface View extends DialogView {
        void getRewardList(List<CooReward> cooRewardList);
    }
}
