/*
 * Queries and cancels consultation meetings through the shared HttpWorkUtils instance. The two
 * list methods hit the same appointment endpoint, differ only in whether paging parameters are
 * sent, and pass the caller's BeanCallBack through unchanged. Cancelling wraps the reply so that
 * any failure becomes the serve_fail string from the stored Context.
 */
package com.sylavex.topline.model;

import android.content.Context;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.model.bean.TheGetConsultationAppointmentBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class MeetingListModel {
    Context context;

    public MeetingListModel(Context context){
        this.context = context;
    }
    public void getMeetingList(String state, BeanCallBack<TheGetConsultationAppointmentBean> mBeanCallBack){
        HashMap<String, String> hm = new HashMap<>();
        hm.put("state", state);
        HttpWorkUtils.getInstance().post(Constants.GET_MYCONSULTATION_APPOINTMENT, hm, mBeanCallBack, TheGetConsultationAppointmentBean.class);
    }

    /**
     * The ints are sent as decimal strings, e.g. pageIndex 2 and pageSize 20 become "2" and "20".
     * getMeetingList sends the same request without them.
     */
    public void getMeetingFinishList(String state, int pageIndex, final int pageSize, BeanCallBack<TheGetConsultationAppointmentBean> callBack){
        HashMap<String, String> hm = new HashMap<>();
        hm.put("state",state);
        hm.put("pageIndex",pageIndex+"");
        hm.put("pageSize",pageSize+"");
        HttpWorkUtils.getInstance().post(Constants.GET_MYCONSULTATION_APPOINTMENT,hm,callBack,TheGetConsultationAppointmentBean.class);
    }

    public void cancelConsultation(String pkAppointment, final  DataCallback<GetBaseBean> callback){
        HashMap<String, String> hm = new HashMap<>();
        hm.put("pk_appointment", pkAppointment);
        HttpWorkUtils.getInstance().post(Constants.CANCEL_CONSULTATION_APPOINTMENT, hm, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFail(Error e) {
                // Every Error, null or not, maps to serve_fail here, whereas
                // ConsultationAppointmentModel reports only non-null errors.
                callback.onFail(context.getString(R.string.serve_fail));
            }
        }, GetBaseBean.class);
    }
}
