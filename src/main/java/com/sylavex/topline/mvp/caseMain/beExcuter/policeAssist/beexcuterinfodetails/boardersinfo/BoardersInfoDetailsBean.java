/*
 * Holds the response payload: a list of lodging records and a list of attachment records.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.boardersinfo;

import java.util.List;

public class BoardersInfoDetailsBean {
    public List< FanKuiZhuSuBean > fanKuiZhuSuBean;//住宿信息
    public List< FanKuiAttrBean > fanKuiAttrBean; //附属信息
}
