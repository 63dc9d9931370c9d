/*
 * Mediates between the activity and the model: the constructor attaches the view and creates the
 * model. getSearchCarInfoDetails shows a loading dialog, and whichever callback fires hides it and
 * then forwards either the data or the error. Both callbacks skip the view entirely when mvpView
 * is null.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.carinfodetails;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;

public class SearchCarInfoDetailsPresenter extends BasePresenter<SearchCarInfoDetailsContract.View> {
    Context mContext;
    SearchCarInfoDetailsContract.Model mModel;

    public SearchCarInfoDetailsPresenter(SearchCarInfoDetailsContract.View mView) {
        attachView(mView);
        mModel = new SearchCarInfoDetailsModel();
    }

   public void getSearchCarInfoDetails(String pageInfo1,String pageInfo2){
        mvpView.showDialog();
        mModel.getSearchCarInfoDetails(pageInfo1, pageInfo2, new BeanCallBack<GetSearchCarInfoDetailsBean>() {
            @Override
            public void onSuccess(GetSearchCarInfoDetailsBean beens) {
                // Without this check a response arriving after mvpView was cleared would touch a
                // missing view; in that case the dialog is not dismissed here.
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Only the inner data is passed on; it may be null, which the activity
                    // tolerates.
                    mvpView.getSearchCarInfoDetails(beens.data);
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
     * Shows no dialog and reports nothing back, unlike the detail request.
     */
    public void updateisread(String noticeid){
        mModel.updateisread(noticeid);
    }
}
