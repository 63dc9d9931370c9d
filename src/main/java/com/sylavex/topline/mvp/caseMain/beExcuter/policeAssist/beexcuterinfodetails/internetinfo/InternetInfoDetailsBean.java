/*
 * Details payload: a list of cafe session records and a list of FanKuiAttrBean entries. Either
 * list may be null.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.internetinfo;

import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.boardersinfo.FanKuiAttrBean;

import java.util.List;

public class InternetInfoDetailsBean {

    public List<FanKuiShangWangBean> fanKuiShangWangBean;

    public List<FanKuiAttrBean> fanKuiAttrBean;
}
