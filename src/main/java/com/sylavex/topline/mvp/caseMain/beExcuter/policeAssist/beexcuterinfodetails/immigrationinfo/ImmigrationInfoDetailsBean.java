/*
 * Payload of the immigration response: two lists, of which ImmigrationInfoActivity reads only
 * fankunChuRuJingBean, and either may be null.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.immigrationinfo;

import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.boardersinfo.FanKuiAttrBean;

import java.util.List;

public class ImmigrationInfoDetailsBean {
    public List<FanKuiAttrBean> fanKuiAttrBean;
    public List<FankunChuRuJingBean> fankunChuRuJingBean;

}
