/*
 * Holds the three parts of the detail payload that the presenter passes to the view.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails;

public class GetBeExcuterInfoBean {

    public BaseInfoBean baseInfoBean;
    public XinXiChaXunBean xinXiChaXunBean;
    public FanKuiBean fanKuiBean;
}
