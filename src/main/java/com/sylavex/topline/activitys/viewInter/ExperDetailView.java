/*
 * View callbacks for an expert detail load: an error message on failure or the ExpertDetailBean on
 * success.
 */
package com.sylavex.topline.activitys.viewInter;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.beans.ExpertDetailBean;

public interface ExperDetailView extends DialogView {

    void getDetailFail(String errorMsg);

    void getDetailSuccess(ExpertDetailBean expertDetailBeen);
}
