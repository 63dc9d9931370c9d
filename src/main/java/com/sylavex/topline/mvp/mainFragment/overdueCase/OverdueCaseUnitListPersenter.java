/*
 * The constructor attaches the view and creates the model. On request, the presenter shows a
 * loading dialog and calls the model. On either outcome it hides the dialog and forwards the
 * parsed bean or the error to the view.
 */
package com.sylavex.topline.mvp.mainFragment.overdueCase;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;

public class OverdueCaseUnitListPersenter extends BasePresenter<OverdueCaseUnitListView> {
    private OverdueCaseUnitListInter leaderMailBoxDataInter;

    public OverdueCaseUnitListPersenter(OverdueCaseUnitListView view){
        attachView(view);
        leaderMailBoxDataInter = new OverdueCaseUnitListMode();
    }

    public void getLeaderMailBoxList(){
        mvpView.showDialog();
        leaderMailBoxDataInter.getLeaderMailBoxItemList(new BeanCallBack<GetOverdueCaseUnitListBean>() {
            @Override
            public void onSuccess(GetOverdueCaseUnitListBean bean) {

                // If mvpView is null by the time the reply arrives, nothing is shown and the
                // dialog is not dismissed here.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getOverdueCaseUnitListView(bean);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        });
    }


}
