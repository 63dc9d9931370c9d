/*
 * View callbacks for meeting lists: current and finished meetings each arrive with b, errorMsg and
 * a list of ConsultationAppointmentBean, and cancelling an appointment reports b and errorMsg.
 */
package com.sylavex.topline.activitys.viewInter;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.model.bean.ConsultationAppointmentBean;

import java.util.List;

public interface MeetingListView extends DialogView {

    void getMeetingList(boolean b, String errorMsg, List<ConsultationAppointmentBean> beanArrayList);

    void cancelAppointment(boolean b, String errorMsg);

    void getMeetingFinishList(boolean b, String errorMsg, List<ConsultationAppointmentBean> beanArrayList);
}
