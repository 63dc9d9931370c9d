/*
 * Drives the meeting list screen: each public method shows the view's progress dialog, hands the
 * request to one MeetingListModel and, when the reply arrives, hides the dialog and passes the
 * outcome to the attached MeetingListView. Both list requests unwrap data.list from a
 * TheGetConsultationAppointmentBean and report success with an empty message. Cancellation instead
 * reports the server's own flag and message. If mvpView is null when a reply arrives, the result
 * is dropped.
 */
package com.sylavex.topline.presenter;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.activitys.viewInter.MeetingListView;
import com.sylavex.topline.model.DataCallback;
import com.sylavex.topline.model.MeetingListModel;
import com.sylavex.topline.model.bean.TheGetConsultationAppointmentBean;

public class MeetingListPresenter extends BasePresenter<MeetingListView> {

    /**
     * Built once in the constructor and shared by all three requests.
     */
    private MeetingListModel mModel;

    public MeetingListPresenter(MeetingListView view, Context context) {
        attachView(view);
        // The field starts out null, so this check always passes in the constructor and the model
        // is created here.
        if (mModel == null) {
            mModel = new MeetingListModel(context);
        }
    }

    /**
     * 获取会见列表
     */
    public void getMeetingList(String buttonType) {

        if (mvpView != null) {
            mvpView.showDialog();
        }
        mModel.getMeetingList(buttonType, new BeanCallBack<TheGetConsultationAppointmentBean>() {
            @Override
            public void onSuccess(TheGetConsultationAppointmentBean meetingListBeanTheGetMeetingList) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Success always passes true and an empty message, so the view gets only the
                    // rows taken from data.list.
                    mvpView.getMeetingList(true, "", meetingListBeanTheGetMeetingList.data.list);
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
     * Fetches one page of finished meetings for a case; lCaseNo, currentPage and pageSize go to
     * the model unchanged.
     */
    public void getMeetingFinishList(String lCaseNo, int currentPage, int pageSize) {

        // There is no null check here, so a view must be attached before this method is called.
        mvpView.showDialog();
        mModel.getMeetingFinishList(lCaseNo, currentPage, pageSize, new BeanCallBack<TheGetConsultationAppointmentBean>() {
            @Override
            public void onSuccess(TheGetConsultationAppointmentBean meetingListBeanTheGetMeetingList) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getMeetingFinishList(true, "", meetingListBeanTheGetMeetingList.data.list);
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

    public void cancelConsultation(String s) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // Uses DataCallback, whose failure carries a plain message string rather than an Error
        // object, so failures are reported through cancelAppointment and not handleError.
        mModel.cancelConsultation(s, new DataCallback<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean baseBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // The success flag is the inverse of the server's iserror: iserror false gives
                    // cancelAppointment(true, message).
                    mvpView.cancelAppointment(!baseBean.iserror, baseBean.message);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.cancelAppointment(false, errorMsg);
                }
            }
        });

    }

}
