/*
 * Response bean that adds a PageBean of ConsultationAppointmentBean items as data to the fields
 * inherited from GetBaseBean.
 */
package com.sylavex.topline.model.bean;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.PageBean;

/**
 * 会议列表实体类
 */
public class TheGetConsultationAppointmentBean extends GetBaseBean {
    public PageBean<ConsultationAppointmentBean> data;
}
