/*
 * Mediates between the command list screen and CommandingMode. getCommandingData shows the loading
 * dialog and requests the list. On either outcome it closes the dialog and hands the result or
 * error to the view. The mvpView null checks skip these updates when no view is attached.
 */
package com.sylavex.topline.mvp.mainFragment.commanding;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;

public class CommandingPersenter extends BasePresenter<CommandingView> {
    private CommandingInter commandingInter;


    public CommandingPersenter(CommandingView mvpView) {
        this.attachView(mvpView);
        commandingInter = new CommandingMode();

    }

    public void getCommandingData() {
        mvpView.showDialog();
        commandingInter.getCommandingItemList(new BeanCallBack<GetCommandItemBean>() {
            @Override
            public void onSuccess(GetCommandItemBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getCommandingDataSuccess(bean);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }
}
