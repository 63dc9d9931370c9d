/*
 * Callback contract for the judge lookup: on success the message is empty, on failure the list is
 * null.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine.selectJudge;

import com.sylavex.topline.Base.DialogView;

import java.util.List;

public interface LunchCommandJudgeView extends DialogView{

    public void getJudgeData(boolean isSuccess, String message, List<LunchCommandJudgeBean> data);
}
