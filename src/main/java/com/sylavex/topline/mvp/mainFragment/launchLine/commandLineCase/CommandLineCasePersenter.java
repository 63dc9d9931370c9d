/*
 * Runs one case-list request for the view. It shows the loading dialog and calls the model. When
 * the reply comes, it dismisses the dialog and forwards either the bean, together with the
 * caller's clear flag, or the error.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine.commandLineCase;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.beans.TheGetCaseListBean;

class CommandLineCasePersenter extends BasePresenter<CommandLineCaseView> {

    private CommandLineCaseInter commandLineCaseInter;

    public CommandLineCasePersenter(CommandLineCaseView view, Context context) {
        attachView(view);
        commandLineCaseInter=new CommandLineCaseMode();
    }

    /**
     * clear is never sent to the server; the callback captures it so the view knows whether to
     * replace or append the rows.
     */
    public void getCaseData(final boolean clear,final String cuserid, int page,int pageSize,String keyword){
        mvpView.showDialog();
        commandLineCaseInter.getCaseList(cuserid, page, pageSize, keyword,new BeanCallBack<TheGetCaseListBean>() {
            @Override
            public void onSuccess(TheGetCaseListBean bean) {
                    // When mvpView is null, nothing reaches the view, not even disDialog.
                    if (mvpView!=null){
                        mvpView.disDialog();
                        mvpView.getCaseListSuccess(clear,bean);
                    }

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }


}
