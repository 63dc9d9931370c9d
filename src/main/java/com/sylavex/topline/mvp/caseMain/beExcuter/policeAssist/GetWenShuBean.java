/*
 * Response wrapper carrying one WenShuBean in data, alongside whatever GetBaseBean holds.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.WenShuBean;

public class GetWenShuBean extends GetBaseBean {
    public WenShuBean data;
}
