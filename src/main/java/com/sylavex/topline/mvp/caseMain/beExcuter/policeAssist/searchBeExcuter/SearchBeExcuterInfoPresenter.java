/*
 * Sits between the activity and the model. It shows a progress dialog, posts the JSON through the
 * model and then hides the dialog.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.searchBeExcuter;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;

public class SearchBeExcuterInfoPresenter extends BasePresenter<SearchBeExcuterInfoContract.View> {

    private SearchBeExcuterInfoContract.Model mModel;

    public SearchBeExcuterInfoPresenter(SearchBeExcuterInfoContract.View view, Context context) {
        // The view is attached before the model is created, so `mvpView` is set before any request
        // can start.
        attachView(view);
        mModel = new SearchBeExcuterInfoModel(context);
    }

    public void addSearchBeExcuterInfo(String json) {
        mvpView.showDialog();
        mModel.addSearchBeExcuterInfo(json, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // On success the server message goes to the view, which shows it and closes
                    // the screen.
                    mvpView.addSearchBeExcuterInfo(bean.message);
                }
            }

            @Override
            public void onFail(Error error) {
                // Both callbacks check `mvpView`, so nothing touches the UI if the view became
                // null before the response arrived.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }
}
