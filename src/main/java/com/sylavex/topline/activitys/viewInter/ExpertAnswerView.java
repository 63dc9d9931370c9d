/*
 * View callbacks for loading an expert answer, reporting either an error message or the
 * ExpertAnswerDetialBean.
 */
package com.sylavex.topline.activitys.viewInter;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.beans.ExpertAnswerDetialBean;

public interface ExpertAnswerView extends DialogView {

    void getExpertAnswerFail(String errorMsg);

    void getExpertAnswerSuccess(ExpertAnswerDetialBean answerDetialBeen);

}
