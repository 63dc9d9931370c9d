/*
 * Response envelope parsed by the model. Its `data` field is what reaches the view.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails;

import com.sylavex.topline.Base.GetBaseBean;

public class GetBeExcuterInfoDetailsBean extends GetBaseBean {

    public GetBeExcuterInfoBean data;
}
