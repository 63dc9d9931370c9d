/*
 * Response envelope extending GetBaseBean whose data field holds a single NeedApproveBean.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.needApproveInfo;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.NeedApproveBean;

public class GetNeedApproveBean extends GetBaseBean {

   public NeedApproveBean data;
}
