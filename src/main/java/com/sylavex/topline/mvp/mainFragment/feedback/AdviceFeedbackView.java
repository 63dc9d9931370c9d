/*
 * Presenter-to-screen callbacks: deliver the loaded feedback page and signal a finished
 * submission.
 */
package com.sylavex.topline.mvp.mainFragment.feedback;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.beans.PageBean;

public interface AdviceFeedbackView extends DialogView {
    void feedbacks(PageBean<AdviceFeedbackBean> feedbackBeanList);

    void saveFeedback();

}
