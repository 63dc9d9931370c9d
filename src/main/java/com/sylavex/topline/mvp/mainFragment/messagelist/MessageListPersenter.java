/*
 * Loads message lists for a view and reports the outcome back to it. Each request shows the view's
 * dialog, asks the model, and in the callback closes the dialog and hands over the bean or the
 * Error. The view is attached before the model is created, so mvpView is set before any request
 * can run.
 */
package com.sylavex.topline.mvp.mainFragment.messagelist;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;

public class MessageListPersenter extends BasePresenter<MessageListContract.View> {

    private MessageListContract.Model mModel;

    public MessageListPersenter(MessageListContract.View view) {
        attachView(view);
        mModel = new MessageListModel();
    }

    /**
     * showDialog() runs without a null check, so this must be called while a view is attached. The
     * callbacks check mvpView first, so a result that arrives once it is gone is dropped.
     */
    public void getMessageList(int page, int limit){
        mvpView.showDialog();
        mModel.getMessageList(page, limit, new BeanCallBack<GetMessageListBean>() {
            @Override
            public void onSuccess(GetMessageListBean getMessageListBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getMessageList(getMessageListBean);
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
     * This follows the same path as getMessageList, with deviceId passed through, and a success
     * goes to setNewMessageList instead.
     */
    public void getUnReadMessageList(int page, int limit,String deviceId){
        mvpView.showDialog();
        mModel.getUnReadMessageList(page, limit,deviceId, new BeanCallBack<MessageNewBean>() {
            @Override
            public void onSuccess(MessageNewBean getMessageListBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setNewMessageList(getMessageListBean);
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
