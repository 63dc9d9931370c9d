/*
 * Relays reward list requests from the view to AllRewardModel. It shows the view's dialog before
 * each request and hides it when the reply or error arrives. Both methods follow the same path and
 * differ only in the model call and in the view method that receives the data. Callbacks reach the
 * view on whatever thread the model calls back on, with no thread switch here.
 */
package com.sylavex.topline.mvp.mainFragment.reward;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;

public class AllRewardPresenter extends BasePresenter<AllRewardContract.View> {
    private AllRewardContract.Model mModel;

    public AllRewardPresenter(AllRewardContract.View view) {
        attachView(view);
        mModel = new AllRewardModel();
    }

    public void getRewardList(int index,String indexSize,String xszt) {
            mvpView.showDialog();
            mModel.getRewardList(index,indexSize,xszt,new BeanCallBack<GetAllRewardBean>() {
            @Override
            public void onSuccess(GetAllRewardBean data) {
                    // A null mvpView skips both the dismiss and the delivery, so the reply is
                    // dropped.
                    if (mvpView != null) {
                        mvpView.disDialog();
                        mvpView.getRewardList(data);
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

    /**
     * Parameters pass unchanged to the model's getRewaedListNew, where flag chooses the id key and
     * urlType the endpoint.
     */
    public void getRewardListNew(int index,String indexSize,int flag,String cbffdm,int status,int urlType){
        mvpView.showDialog();
        mModel.getRewaedListNew(index, indexSize, flag, cbffdm, status, urlType,new BeanCallBack<GetAllRewardBean>() {
            @Override
            public void onSuccess(GetAllRewardBean data) {
               if(mvpView!=null){
                   mvpView.disDialog();
                   mvpView.getRewaedListNew(data);
               }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
               if(mvpView!=null){
                   mvpView.disDialog();
                   mvpView.handleError(error);
               }
            }
        });
    }


}
