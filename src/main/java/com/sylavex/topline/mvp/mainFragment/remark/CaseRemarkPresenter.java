/*
 * Connects the remark screen to the model. It shows a loading dialog, starts the fetch, and on
 * either outcome dismisses the dialog and passes the page or the error to the view. The view is
 * attached in the constructor, before any request can run.
 */
package com.sylavex.topline.mvp.mainFragment.remark;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;

public class CaseRemarkPresenter extends BasePresenter<CaseRemarkContract.View> {
    private CaseRemarkContract.Model mModel;

    public CaseRemarkPresenter(CaseRemarkContract.View view, Context context) {
        attachView(view);
        // Uses the given context rather than the view, so this presenter can be built from the
        // activity in both roles.
        mModel = new CaseRemarkModel(context);
    }

    public void getCaseCommentList(int pageIndex, int pageSize, String ajbs) {
        // The dialog opens before the request, and each callback closes it, so success and failure
        // both dismiss it.
        mvpView.showDialog();
        mModel.getCaseCommentList(pageIndex, pageSize, ajbs,new BeanCallBack<GetCaseRemaekBaseBean>() {
            @Override
            public void onSuccess(GetCaseRemaekBaseBean bean) {
                // Skips all UI work when mvpView is null, so a late response after the view is
                // gone changes nothing.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getCaseCommentList(bean);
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
