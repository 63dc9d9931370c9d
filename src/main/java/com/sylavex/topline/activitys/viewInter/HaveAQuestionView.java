/*
 * View callbacks for a question form: loading question types, then submitting, with success
 * returning a question ID.
 */
package com.sylavex.topline.activitys.viewInter;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.model.bean.QuestionTypeBean;

public interface HaveAQuestionView extends DialogView {

    void getQuestionTypeSuccess(QuestionTypeBean bean);

    void getQuestionTypeFail(String errorMsg);

    void commitSuccess(String questionID);

    void commitFail(String errorMsg);

}
