/*
 * Callbacks a consultation screen receives: the login state, its consultation list, the result of
 * a consultation request and of cancelling an appointment, and a command list for an immediate
 * meeting.
 */
package com.sylavex.topline.activitys.viewInter;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.model.bean.ConsultationAppointmentBean;
import com.sylavex.topline.mvp.mainFragment.LoginStateBean;
import com.sylavex.topline.utils.CommandLine.CommandLineBean;

import java.util.ArrayList;
import java.util.List;

public interface ConsultationAppointmentView extends DialogView {

    void setUserDisplay(LoginStateBean loginStateBean);

    /**
     * Each result arrives as one call carrying b, errorMsg and any data.
     */
    void getMyConsultation(boolean b, String errorMsg, ArrayList<ConsultationAppointmentBean> beanArrayList);

    void consultation(boolean b, String errorMsg, GetBaseBean getBaseBean);

    void cancelAppointment(boolean b, String errorMsg);

    void createImmediatelyMeeting(List<CommandLineBean> list);
}
