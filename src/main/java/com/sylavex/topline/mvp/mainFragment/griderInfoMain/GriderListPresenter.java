/*
 * Forwards list requests from the screen to GriderListModel and routes each reply back, tagged
 * with the page index that was requested.
 */
package com.sylavex.topline.mvp.mainFragment.griderInfoMain;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;

/**
 * 网格员
 */
public class GriderListPresenter extends BasePresenter<GriderListContract.View> {

     private GriderListContract.Model mModel;

     public GriderListPresenter(GriderListContract.View view) {
          attachView(view);
          // The model is created once with the presenter and reused for every page.
          mModel = new GriderListModel();
     }

     public void getGriderInfoList(String areaId, String str, final int pageIndex) {
          // The dialog opens before the request, and both callbacks close it.
          mvpView.showDialog();
          mModel.getGriderList(areaId, str, pageIndex, new BeanCallBack<GetGriderListBean>() {
               @Override
               public void onSuccess(GetGriderListBean data) {
                    // The view may have detached while the request ran, so each callback checks
                    // for it first.
                    if (mvpView != null) {
                         mvpView.disDialog();
                         // pageIndex is captured as final, so the callback reports the page it
                         // asked for even if other requests were issued meanwhile.
                         mvpView.griderList(data, pageIndex);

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
