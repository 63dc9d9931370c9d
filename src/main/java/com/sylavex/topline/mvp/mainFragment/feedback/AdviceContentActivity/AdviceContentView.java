/*
 * Screen contract for the feedback detail page: dialog handling plus one callback that receives
 * the loaded record.
 */
package com.sylavex.topline.mvp.mainFragment.feedback.AdviceContentActivity;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.mainFragment.feedback.AdviceFeedbackBean;

public interface AdviceContentView extends DialogView {
    void feedbackContent(AdviceFeedbackBean feedbackBean);
}
