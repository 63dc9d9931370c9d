/*
 * Payload carried in GetCarInfoDetailsBean.data. CarInfoActivity reads only fanKuiCheLiangBean and
 * turns each entry into one vehicle group.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.carinfo;

import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.boardersinfo.FanKuiAttrBean;

import java.util.List;

public class CarInfoDetailsBean {
    public List<FanKuiAttrBean> fanKuiAttrBean;
    public List<FanKuiCheLiangBean> fanKuiCheLiangBean;
}
