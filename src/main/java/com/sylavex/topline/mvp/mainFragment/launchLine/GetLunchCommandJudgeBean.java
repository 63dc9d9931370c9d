/*
 * Response wrapper whose data field holds the LunchCommandJudgeBean list, alongside whatever
 * GetBaseBean declares.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.mainFragment.launchLine.selectJudge.LunchCommandJudgeBean;

import java.util.List;

public class GetLunchCommandJudgeBean extends GetBaseBean {
    public List<LunchCommandJudgeBean> data;
}
