/*
 * Connects the details screen to its model: it shows a loading dialog, starts the details request,
 * and on either outcome dismisses the dialog and hands the data or the error to the view. The read
 * update is passed straight through with no dialog and no result.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.immigrationdetails;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;

/**
 * 功能：信息详情Presenter
 */
public class ImmigrationDetailsPresenter extends BasePresenter<ImmigrationDetailsContract.View> {

    Context mContext;

    ImmigrationDetailsContract.Model mModel;

    public ImmigrationDetailsPresenter(ImmigrationDetailsContract.View v) {
        attachView(v);//把UI层的引用传入
        mModel = new ImmigrationDetailsModel();
    }

    /**
     * 功能：通过id获取出入境信息详情
     */
    public void getImmigrationDetails(String barcode, String invertToBugImmigrationJsonStr) {
        mvpView.showDialog();
        // Both callbacks check mvpView first, since it may be null by the time the response
        // arrives; the result is then dropped and no dialog call is made.
        mModel.getImmigrationDetails(barcode, invertToBugImmigrationJsonStr, new BeanCallBack<GetImmigrationDetailsBean>() {

            @Override
            public void onSuccess(GetImmigrationDetailsBean s) {
                if (mvpView != null) {
                    mvpView.disDialog();

                    // s.data may be null, in which case the activity leaves its views unchanged.
                    mvpView.getImmigrationDetails(s.data);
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

    /**
     * 修改消息为已读
     */
    public void updateisread(String noticeid) {
        mModel.updateisread(noticeid);
    }
}
