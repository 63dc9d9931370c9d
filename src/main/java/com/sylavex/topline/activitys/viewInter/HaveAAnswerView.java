/*
 * View callbacks for submitting an answer: failure passes a code, success the question ID.
 */
package com.sylavex.topline.activitys.viewInter;

import com.sylavex.topline.Base.DialogView;

public interface HaveAAnswerView extends DialogView {

    void commitAnswerFail(String code);

    void commitAnswerSuccess(String questionID);
}
