/*
 * View callbacks for two expert list requests, a plain load and a search, each ending in a list of
 * ExpertBean or an error message.
 */
package com.sylavex.topline.activitys.viewInter;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.beans.ExpertBean;

import java.util.List;

public interface ExpertListView extends DialogView {


    void getExpertListSuccess(List<ExpertBean> expertBeen);

    void getExpertListFail(String errorMsg);

    void searchExpertListSuccess(List<ExpertBean> expertBeen);

    void searchExpertListFail(String errorMsg);
}
