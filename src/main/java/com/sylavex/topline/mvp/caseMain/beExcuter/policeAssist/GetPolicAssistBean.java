/*
 * Response wrapper whose data field holds the list of assistance request records.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class GetPolicAssistBean extends GetBaseBean {
    public List<PolicAssistBean> data;
}
