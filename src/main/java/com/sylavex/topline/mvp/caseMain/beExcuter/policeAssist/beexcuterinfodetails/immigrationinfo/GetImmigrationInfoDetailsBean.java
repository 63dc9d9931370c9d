/*
 * Response wrapper whose data field holds the payload the presenter hands to the view.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.immigrationinfo;

import com.sylavex.topline.Base.GetBaseBean;

public class GetImmigrationInfoDetailsBean extends GetBaseBean {
    public ImmigrationInfoDetailsBean data;
}
