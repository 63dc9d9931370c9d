/*
 * Mediates the search-car assistance screen: it attaches the view, creates the model, and on
 * addSearchCarAssist shows a progress dialog, posts the request, then dismisses the dialog and
 * hands the server message or the error back to the view.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.searchcar;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;

public class SearchCarAssistPresenter extends BasePresenter<SearchCarAssistContract.View> {

    private SearchCarAssistContract.Model mModel;

    public SearchCarAssistPresenter(SearchCarAssistContract.View view, Context context) {
        attachView(view);
        mModel = new SearchCarAssistModel(context);
    }

    /**
     * 查车协助添加
     */
    public void addSearchCarAssist(String request) {
        // Called without a null check, so the presenter must still be attached when a request
        // starts.
        mvpView.showDialog();
        mModel.addSearchCarAssist(request, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                // The callback can arrive after the view has detached; this check then skips both
                // the dialog and the result.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.addSearchCarAssist(getBaseBean.message);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }
}
