/*
 * Groups the three parts the details screen shows. The activity checks each one for null on its
 * own, so any part may be absent without affecting the others.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.judicialdetails;

import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.BaseInfoBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.FanKuiBean;

public class JudicialDetentionDetailsBean {
    public BaseInfoBean baseInfoBean;
    public FanKuiBean fanKuiBean;
    public FanKuiJuliuBean juLiuBean;
}
