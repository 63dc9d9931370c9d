/*
 * Connects AssistUserView to AssistUserModel. It creates the model on first use and runs the fetch
 * or save request. On reply it closes the dialog and passes the data or the Error to the view, if
 * one is still attached.
 */
package com.sylavex.topline.mvp.caseMain.assistUser;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.processUser.ProcessUserBean;

public class AssistUserPresenter extends BasePresenter<AssistUserView>{
    private AssistUserModel AssistUserModel;

    public AssistUserPresenter(AssistUserView view){
        attachView(view);
    }


    /**
     * 获取执行人列表
     */
    public void getAssistUsers(int page, int pageSize , String userId){
        if (AssistUserModel == null) {
            AssistUserModel = new AssistUserModel();
        }
        // page travels back to getPrpcessUsers alongside the reply's data list.
        AssistUserModel.getAssistUser(new BeanCallBack<ProcessUserBean.GetProcessUser>() {
            @Override
            public void onSuccess(ProcessUserBean.GetProcessUser user) {
                if (mvpView != null){
                    mvpView.disDialog();
                    // The reply's list may be null; the activity handles that by showing the save
                    // button and a toast.
                    mvpView.getPrpcessUsers(user.getData(), page);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }


    public void takeCase( String selectList){
        // The dialog opens before the save is posted, and either callback closes it.
        mvpView.showDialog();
        if (AssistUserModel == null){
            AssistUserModel = new AssistUserModel();
        }
        AssistUserModel.takeCase(selectList, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (mvpView != null){
                    mvpView.disDialog();
                    // takeCase on the view carries no data; the activity builds its result from
                    // state kept at the save press.
                    mvpView.takeCase();
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }
}
