/*
 * Response envelope parsed from the network call; data holds the details payload.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.internetinfo;

import com.sylavex.topline.Base.GetBaseBean;

public class GetInternetInfoDetailsBean extends GetBaseBean {
    public InternetInfoDetailsBean data;
}
