/*
 * Response wrapper whose data field holds a list of GridAssistBean entries.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class GetGridAssistBean extends GetBaseBean {
    public List<GridAssistBean> data;
}
