/*
 * Groups the three parts of one fetched record: case base info, the assisting party's feedback,
 * and the vehicle details with their Base64 photos.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.carinfodetails;

import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.BaseInfoBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.FanKuiBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.carinfo.FanKuiCheLiangBean;

public class SearchCarInfoDetailsBean {
    public BaseInfoBean baseInfoBean;
    public FanKuiBean fanKuiBean;
    public FanKuiCheLiangBean cheLiangBean;
}
