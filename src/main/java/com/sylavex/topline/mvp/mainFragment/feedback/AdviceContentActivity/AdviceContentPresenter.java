/*
 * Fetches one feedback record through AdviceContentModel and hands the first record of the reply
 * to the attached view.
 */
package com.sylavex.topline.mvp.mainFragment.feedback.AdviceContentActivity;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.mvp.mainFragment.feedback.AdviceFeedbackBean;

public class AdviceContentPresenter extends BasePresenter<AdviceContentView>{

    private AdviceContentModel mModel;

    public AdviceContentPresenter(AdviceContentView view) {
        attachView(view);
    }

    public void getFeedbackContent(String id) {
        // The model is built on the first request and reused for later ones.
        if (mModel == null){
            mModel = new AdviceContentModel();
        }
        mModel.getFeedBackDetails(id, new BeanCallBack<AdviceFeedbackBean.GetAdviceFeedbackContent>() {
            @Override
            public void onSuccess(AdviceFeedbackBean.GetAdviceFeedbackContent data) {
                // The view may have been detached while the request was in flight, so each
                // callback checks for it first.
                if (mvpView != null) {
                    mvpView.disDialog();
                    // A null or empty list leaves the screen untouched after the dialog closes.
                    // When several records come back, only element 0 is shown.
                    if (data.getData() != null && data.getData().size() > 0) {
                        mvpView.feedbackContent(data.getData().get(0));
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        });
    }
}
