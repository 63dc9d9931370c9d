/*
 * Reply shape for reward list requests: GetBaseBean's error flag and message, plus a data object
 * holding one page of CooReward items.
 */
package com.sylavex.topline.mvp.mainFragment.reward;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooReward;

import java.util.List;

public class GetAllRewardBean extends GetBaseBean {
    public AllRewardBean data;
    public class AllRewardBean{
        public List<CooReward> list;
    }
}
