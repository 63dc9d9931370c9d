/*
 * Drives the grid-assist detail screen. Each request method shows the view's dialog and asks the
 * model for a network result. On either outcome it hides the dialog and hands the result or the
 * error to the view. The view is attached and the model created in the constructor, so both exist
 * before any request.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.command.myassist.grid.details.GetGridAssistFeedbackBean;

/**
 * 类名:GridAssistDetailsPresenter
 * 功能：协助反馈
 */
public class GridAssistDetailsPresenter extends BasePresenter<GridAssistDetailsContract.View> {

    private GridAssistDetailsContract.Model mModel;

    public GridAssistDetailsPresenter(GridAssistDetailsContract.View view) {
        attachView(view);
        mModel = new GridAssistDetailsModel();
    }

    public void closeGridAssist(String id, String type) {
        // mvpView is used here without a null check, so a request may only start while a view is
        // attached; the callbacks below do check it.
        mvpView.showDialog();
        mModel.closeGridAssist(id, type, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean s) {
                // If mvpView is null when the reply arrives, all view work is skipped, including
                // hiding the dialog.
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Only the message text of the base reply reaches the view.
                    mvpView.closeGridAssist(s.message);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    public void getGridAssistFeedback(String id) {
        mvpView.showDialog();
        mModel.getGridAssistFeedback(id, new BeanCallBack<GetGridAssistFeedbackBean>() {
            @Override
            public void onSuccess(GetGridAssistFeedbackBean s) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getGridAssistFeedbasck(s);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

}
