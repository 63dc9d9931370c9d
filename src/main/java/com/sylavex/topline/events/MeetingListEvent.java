/*
 * Event object whose public data field carries ConsultationAppointmentBean entries.
 */
package com.sylavex.topline.events;

import com.sylavex.topline.model.bean.ConsultationAppointmentBean;

import java.util.List;

public class MeetingListEvent {
    public List<ConsultationAppointmentBean> data;
}
