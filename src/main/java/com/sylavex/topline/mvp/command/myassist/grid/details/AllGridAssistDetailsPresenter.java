/*
 * Presenter that connects the grid-assist details screen to its model. Each public method shows
 * the view's loading dialog, then asks AllGridAssistDetailsModel to load details, close the assist
 * or fetch feedback. On either callback it hides the dialog and hands the result or the error to
 * the view. Callbacks check mvpView for null first, so a reply that arrives while mvpView is null
 * does nothing.
 */
package com.sylavex.topline.mvp.command.myassist.grid.details;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;

class AllGridAssistDetailsPresenter extends BasePresenter<AllGridAssistDetailsContract.View> {

    private AllGridAssistDetailsContract.Model mModel;


    /**
     * Attaches the view before creating the model. This order matters because the request methods
     * call mvpView.showDialog() without a null check.
     */
    public AllGridAssistDetailsPresenter(AllGridAssistDetailsContract.View view) {
        attachView(view);
        mModel = new AllGridAssistDetailsModel();
    }

    /**
     * Loads the details for one assist; the response wraps a list, but the view receives at most
     * its first entry.
     */
    public void getGridAssistDetals(String gridAssistId) {
        mvpView.showDialog();
        mModel.getGridAssistDetals(gridAssistId, new BeanCallBack<GetAllGridAssistDetailsBean>() {


            @Override
            public void onSuccess(GetAllGridAssistDetailsBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // A null or empty list passes null to the view instead of throwing. With three
                    // entries in data, only data.get(0) reaches the view.
                    mvpView.getGridAssistDetals(bean.data == null || bean.data.isEmpty() ? null : bean.data.get(0));
                }

            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        });
    }

    /**
     * Sends the close request together with the explanation text; on success the view receives the
     * message field of the base bean.
     */
    public void closeGridAssist(String gridAssistId, String closeExlain) {
        mvpView.showDialog();
        mModel.closeGridAssist(gridAssistId, closeExlain, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.closeGridAssist(bean.message);
                }

            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        });
    }

    /**
     * Passes the whole feedback bean through unchanged, including its nested list of feedback
     * groups.
     */
    public void getGridAssistFeedback(String gridAssistId) {
        mvpView.showDialog();
        mModel.getGridAssistFeedback(gridAssistId, new BeanCallBack<GetGridAssistFeedbackBean>() {
            @Override
            public void onSuccess(GetGridAssistFeedbackBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getGridAssistFeedbasck(bean);
                }

            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        });
    }

}
