/*
 * Attaches the view and builds the model at construction. For each request it shows a dialog and
 * then asks the model to fetch the data. On either callback it closes the dialog and forwards the
 * unwrapped data or the error to the view. It does this only while mvpView is not null.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.boardersinfo;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;

public class BoardersInfoPresenter extends BasePresenter<BoardersInfoContract.View> {



    Context mContext;
    BoardersInfoContract.Model mModel;

    public BoardersInfoPresenter(BoardersInfoContract.View view) {
        attachView( view );
        mModel = new BoardersInfoModel();
    }

    public void getBoardersInfo(String url, String data) {
        // The dialog opens before the request; both callbacks close it.
        mvpView.showDialog();
        mModel.getBoardersInfo(url, data, new BeanCallBack<GetBoardersInfoDetailsBean>() {
            @Override
            public void onSuccess(GetBoardersInfoDetailsBean getBoardersInfoDetailsBeanBean) {
                if(mvpView!=null){
                    mvpView.disDialog();
                    // Only the inner data field is passed on, and it may be null; the activity
                    // checks for that.
                    mvpView.getBoardersInfo(getBoardersInfoDetailsBeanBean.data);
                }
            }

            @Override
            public void onFail(Error string) {
                if(mvpView!=null) {
                    mvpView.disDialog();
                    mvpView.handleError(string);
                }
            }
        });
    }
}
