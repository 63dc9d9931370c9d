/*
 * Response wrapper for the detail request, whose data field holds the reward to display.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooReward;

public class GetBountyInfoDetailsBean extends GetBaseBean {
    public CooReward data;
}
