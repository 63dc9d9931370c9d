/*
 * Sits between ProcessUserActivity and ProcessUserModel. It starts each request and creates the
 * model on first use. When a request completes it closes the view's dialog and forwards the data
 * or the error. Both callbacks drop the result when mvpView is null.
 */
package com.sylavex.topline.mvp.caseMain.processUser;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;

public class ProcessUserPresenter extends BasePresenter<ProcessUserView> {
    private ProcessUserModel processUserModel;
    public ProcessUserPresenter(ProcessUserView processUserView) {
        attachView(processUserView);
    }

    /**
     * 查询可选执行人
     * @param pageNo
     * @param searchString
     */
    public void getProcessUsers(final int pageNo, final int pageSize ,String searchString){
        // pageSize and searchString go no further than this method; pageNo is only echoed back to
        // the view.
        if (processUserModel == null)
        {

            processUserModel = new ProcessUserModel();
        }

        processUserModel.getProcessUser(new BeanCallBack<ProcessUserBean.GetProcessUser>() {
            @Override
            public void onSuccess(ProcessUserBean.GetProcessUser getHotelReportBean) {

                if(mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getPrpcessUsers(getHotelReportBean.getData(),pageNo);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

                if(mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    /**
     * 设置辅助执行人
     * @param ajbs
     *
     */
    public void takeCase(String ajbs,String actualCount){

        // The dialog opened here is closed in either callback.
        mvpView.showDialog();
        if (processUserModel == null)
        {

            processUserModel = new ProcessUserModel();
        }

        processUserModel.takeCase(ajbs,actualCount,new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getHotelReportBean) {

                if(mvpView != null) {
                    mvpView.disDialog();
                    mvpView.takeCase();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

                if(mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }
}
