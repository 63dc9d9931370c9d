/*
 * Response bean for the reward list request; the presenter passes its data list straight to the
 * view.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.myreward;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooReward;

import java.util.List;

public class GetCooReward extends GetBaseBean {
    public List<CooReward> data;
}
