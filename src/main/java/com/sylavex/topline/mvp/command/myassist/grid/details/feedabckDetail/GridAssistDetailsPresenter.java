/*
 * Drives the assist details screen by pairing each public method with one Model request. Every
 * method shows a loading dialog before the request. Each callback dismisses it and then passes the
 * unwrapped data, the server message or the error to the view. Callbacks check mvpView for null
 * first, so a reply that arrives after the view is gone does nothing.
 */
package com.sylavex.topline.mvp.command.myassist.grid.details.feedabckDetail;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.command.myassist.grid.details.FeedBack;

public class GridAssistDetailsPresenter extends BasePresenter<GridAssistDetailsContract.View> {

  /**
   * Created in the constructor and never replaced, so all requests share one model.
   */
  private GridAssistDetailsContract.Model mModel;

  public GridAssistDetailsPresenter(GridAssistDetailsContract.View view) {
    // The view is attached before any request can be made, since every method calls
    // mvpView.showDialog without a null check.
    attachView(view);
    this.mModel = new GridAssistDetailsModel();
  }

  public void getFeedbackInfo(String feedbackId) {
    mvpView.showDialog();
    mModel.getAssistFeedbackInfo(feedbackId, new BeanCallBack<FeedBack.GetFeedback>() {
      @Override
      public void onSuccess(FeedBack.GetFeedback benchResponse) {
        if (mvpView != null) {
          mvpView.disDialog();
          // Only the data field of the envelope reaches the view; a reply whose data is null is
          // passed on as null.
          mvpView.getAssistFeedbackInfo(benchResponse.data);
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

  public void getFeedbacksInfo(String cooId, String batchNumber) {
    // Loads every feedback for the given cooId and batchNumber pair and hands the list to the view
    // unchanged.
    mvpView.showDialog();
    mModel.getAssistFeedbacksInfo(cooId, batchNumber, new BeanCallBack<FeedBack.GetFeedbacks>() {
      @Override
      public void onSuccess(FeedBack.GetFeedbacks benchResponse) {
        if (mvpView != null) {
          mvpView.disDialog();
          mvpView.getAssistFeedbacksInfo(benchResponse.data);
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

  public void getAssistInfo(String id){
    mvpView.showDialog();
    mModel.getAssistInfo(id, new BeanCallBack<GetGridAssistDetailsBean>() {
      @Override
      public void onSuccess(GetGridAssistDetailsBean response) {
        if(mvpView != null){
          mvpView.disDialog();
          mvpView.getAssistInfo(response.data);
        }
      }

      @Override
      public void onFail(Error error) {
        if(mvpView != null){
          mvpView.disDialog();
          mvpView.handleError(error);
        }
      }
    });
  }

  /**
   * type "1" routes the JSON to commit (MODGIRDFEEDBACK), and any other value, null or empty
   * included, routes it to commitold (COMMIT_FECK).
   */
  public void commit(String type,String json) {
    mvpView.showDialog();
    if("1".equals(type)) {
      mModel.commit(json, new BeanCallBack<GetBaseBean>() {
        @Override
        public void onSuccess(GetBaseBean response) {
          if (mvpView != null) {
            mvpView.disDialog();
            // The view gets the server's message text, not a boolean, as its sign of success.
            mvpView.commit(response.message);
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
    }else{
      // This callback is identical to the one in the branch above, so both endpoints look the same
      // to the view.
      mModel.commitold(json, new BeanCallBack<GetBaseBean>() {
        @Override
        public void onSuccess(GetBaseBean response) {
          if (mvpView != null) {
            mvpView.disDialog();
            mvpView.commit(response.message);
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

  public void commitFenShu(String requestId, String batchNumber, String fenshu) {
    mvpView.showDialog();
    mModel.commintPingFen(requestId, batchNumber, fenshu, new BeanCallBack<GetBaseBean>() {
      @Override
      public void onSuccess(GetBaseBean benchResponse) {
        // On success only the dialog is dismissed; the view receives no confirmation or message.
        if (mvpView != null) {
          mvpView.disDialog();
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
