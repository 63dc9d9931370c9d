/*
 * Presenter that connects LocationReportView to LocatReportMode: each public method starts one
 * request on the model and, in the callback, forwards the outcome to the attached view. Every
 * callback that touches mvpView first checks it for null, so a response that arrives while mvpView
 * is null is dropped.
 */
package com.sylavex.topline.mvp.mainService;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.GetCharRecordBean;
import com.sylavex.topline.beans.GetCourtGradeBean;
import com.sylavex.topline.utils.PLog;

public class LocationReportPersenter extends BasePresenter<LocationReportView> {

    private LocatReportMode locatReportMode;

    public LocationReportPersenter(LocationReportView mvpView) {
        // attachView runs first, so mvpView is set before the model exists and before any request
        // can call back.
        attachView(mvpView);
        locatReportMode = new LocatReportMode();
    }

    /**
     * 现场勘验确认信息
     */
    public void accept(String pk_invitenote) {
        // Only failures reach the view; a successful reply is ignored, and rewardFeedback below
        // works the same way.
        locatReportMode.accept(pk_invitenote, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (null != mvpView) {
                    mvpView.handleError(error);
                }
            }

            @Override
            public void onSuccess(GetBaseBean object) {
            }
        });
    }

    public void rewardFeedback(String id) {
        locatReportMode.rewardFeedback(id, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (null != mvpView) {
                    mvpView.handleError(error);
                }
            }

            @Override
            public void onSuccess(GetBaseBean object) {

            }
        });
    }

    public void reportPosition(String pk_judge, String vjudgename,
                               String vposition, String vlng, String vlat, String tcreatetime) {
        // Neither outcome touches the view: success logs the server message and failure logs the
        // error text, so a failed report is not retried here.
        locatReportMode.positionReprot(pk_judge, vjudgename, vposition, vlng, vlat,
                tcreatetime, new BeanCallBack<GetBaseBean>() {
                    @Override
                    public void onSuccess(GetBaseBean getBaseBean) {
                        PLog.i("manny", "location message =" + getBaseBean.message);

                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error error) {
                        PLog.i("manny", "location message onFail =" + error.errorMessage);
                    }
                });
    }


    public void getOffMessage() {
        locatReportMode.getOffMessage(new BeanCallBack<GetCharRecordBean>() {
            // On success the parsed record bean goes to loadOffMessage; on failure the error goes
            // to handleError.
            @Override
            public void onSuccess(GetCharRecordBean object) {
                if (null != mvpView) {
                    mvpView.loadOffMessage(object);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (null != mvpView) {
                    mvpView.handleError(error);
                }
            }
        });
    }

    public void getCourtGradeByUserId(String userId) {
        // The user id is sent under the key id, and the reply goes to the view method of the same
        // name.
        locatReportMode.getCourtGradeByUserId(userId, new BeanCallBack<GetCourtGradeBean>() {
            @Override
            public void onSuccess(GetCourtGradeBean object) {
                if (null != mvpView) {
                    mvpView.getCourtGradeByUserId(object);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (null != mvpView) {
                    mvpView.handleError(error);
                }
            }
        });
    }
}
