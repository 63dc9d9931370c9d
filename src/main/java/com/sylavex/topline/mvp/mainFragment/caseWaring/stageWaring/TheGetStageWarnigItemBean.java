/*
 * Stage warning response: base fields plus a data list, null unless filled.
 */
package com.sylavex.topline.mvp.mainFragment.caseWaring.stageWaring;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;

public class TheGetStageWarnigItemBean extends GetBaseBean {
    public ArrayList<StageWarningItemBean> data;
}
