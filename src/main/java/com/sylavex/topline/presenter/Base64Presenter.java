/*
 * Requests a document by wsbh and id through Base64Model and hands its data field to the view,
 * with a progress dialog shown while the request runs. Each outcome dismisses the dialog and is
 * dropped if mvpView has become null.
 */
package com.sylavex.topline.presenter;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.activitys.viewInter.Base64Contract;
import com.sylavex.topline.model.Base64Model;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.GetWenShuBean;

public class Base64Presenter extends BasePresenter<Base64Contract.View> {
    /**
     * Created in the constructor, so it is set before getWenShu can run.
     */
    Base64Contract.Model mModel;
    Context mContext;

    public Base64Presenter(Base64Contract.View view) {
        attachView(view);
        mModel = new Base64Model();
    }

    public void getWenShu(String wsbh,String id) {
        // No null check here, so the view must be attached when getWenShu is called.
        mvpView.showDialog();
        mModel.getWenShu(wsbh,id, new BeanCallBack<GetWenShuBean>() {
            @Override
            public void onSuccess(GetWenShuBean bean) {
                // If the view was detached while the request ran, the result is ignored and the
                // dialog is not dismissed here.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getWenShu(bean.data);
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
