/*
 * Connects the police-assist view to its model. Each request shows the view's dialog and asks the
 * model for one page. On reply it hides the dialog and passes either the row list or the error
 * back to the view.
 */
package com.sylavex.topline.mvp.command.myassist.police;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;

public class AllPoliceAssistPresenter extends BasePresenter<AllPoliceAssistContract.View> {
    Context mContext;
    AllPoliceAssistContract.Model mModel;

    public AllPoliceAssistPresenter(AllPoliceAssistContract.View view) {
        super();
        attachView(view);
        mModel = new AllPoliceAssistModel();
    }

    public void sendPoliceAssist(int pageIndex, int pageSize) {
        mvpView.showDialog();
        mModel.getPoliceAssist(pageIndex,pageSize,new BeanCallBack<GetAllPolicAssistBean>() {
            @Override
            public void onSuccess(GetAllPolicAssistBean data) {
                // If mvpView is null when the reply arrives, the reply is dropped and the dialog
                // is left alone.
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.getPoliceAssist(data.data.list);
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
