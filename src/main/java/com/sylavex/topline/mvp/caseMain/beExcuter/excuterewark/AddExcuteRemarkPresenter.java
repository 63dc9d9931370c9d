/*
 * Sits between the remark screen and AddExcuteRemarkModel. It shows the view's loading dialog,
 * sends the remark, and on either outcome hides the dialog and then passes the result or the error
 * back to the view.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.excuterewark;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;

public class AddExcuteRemarkPresenter extends BasePresenter<AddExcuteRemarkContract.View> {
    private AddExcuteRemarkContract.Model mModel;

    public AddExcuteRemarkPresenter(AddExcuteRemarkContract.View View, Context context) {
        attachView(View);
        this.mModel = new AddExcuteRemarkModel(context);
    }

    public void updateRecordMsg(String pkforensicrecord,String content) {
        // The dialog opens before the request, and both callback branches close it, so it never
        // stays up after a reply.
        mvpView.showDialog();
        mModel.updateRecordMsg(pkforensicrecord,content, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                // If no view is attached when the reply arrives, the result is dropped rather than
                // touching a missing screen.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.updateRecordMsg(getBaseBean);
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
