/*
 * Response wrapper built on GetBaseBean; the presenter forwards its data field to the view.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.carinfo;

import com.sylavex.topline.Base.GetBaseBean;

public class GetCarInfoDetailsBean extends GetBaseBean {
    public CarInfoDetailsBean data;
}
