/*
 * Holds the two parts of a loaded record, the case base info and the police feedback; the activity
 * skips any part that is null.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.immigrationdetails;

import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.BaseInfoBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.FanKuiBean;

/**
 * 功能：获取信息详情Bean
 */
public class ImmigrationDetailsBean {
    public BaseInfoBean baseInfoBean;
    public FanKuiBean fanKuiBean;
}
