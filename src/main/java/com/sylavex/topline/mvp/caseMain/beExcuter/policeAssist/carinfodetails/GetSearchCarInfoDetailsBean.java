/*
 * Response wrapper whose data field holds the combined case, vehicle and feedback record.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.carinfodetails;

import com.sylavex.topline.Base.GetBaseBean;

public class GetSearchCarInfoDetailsBean extends GetBaseBean {
    public SearchCarInfoDetailsBean data;
}
