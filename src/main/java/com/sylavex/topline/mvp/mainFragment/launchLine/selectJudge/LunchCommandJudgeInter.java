/*
 * Contract for loading the court tree and the children of one node in the judge tree, each
 * delivered through a DataCallback.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine.selectJudge;

import com.sylavex.topline.model.DataCallback;
import com.sylavex.topline.mvp.showcourt.bean.CourtBean;

import java.util.List;

interface LunchCommandJudgeInter {

    void getLunchCommandCourtList(DataCallback<List<CourtBean>> callback);

    void getLunchCommandJudgeList(String uint_id, DataCallback<List<LunchCommandJudgeBean>> callback);
}
