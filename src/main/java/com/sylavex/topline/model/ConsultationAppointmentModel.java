/*
 * Builds form parameters for the consultation-appointment and meeting endpoints and posts them
 * through the shared HttpWorkUtils instance. Calls that take the caller's BeanCallBack get the
 * parsed bean directly. consultation and cancelConsultation wrap the reply instead, so a failure
 * reaches a DataCallback as the localized serve_fail message read from the stored Context.
 */
package com.sylavex.topline.model;

import android.content.Context;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.model.bean.ConsultationAppointmentPostBean;
import com.sylavex.topline.model.bean.TheGetConsultationAppointmentBean;
import com.sylavex.topline.mvp.mainFragment.LoginStateBean;
import com.sylavex.topline.utils.CommandLine.GetCommandLineBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class ConsultationAppointmentModel {

    /**
     * Used only to look up R.string.serve_fail when one of the wrapped requests fails.
     */
    private Context mContext;

    public ConsultationAppointmentModel(Context context){
        mContext = context;
    }

    /**
     * Each bean field goes out under the server's key name. Only vcaseno decides whether the case
     * fields are sent; ajbs is not checked on its own.
     */
    public void consultation(ConsultationAppointmentPostBean postBean,final DataCallback<GetBaseBean> callback){
        HashMap<String, String> hm = new HashMap<>();
        hm.put("conferencename", postBean.conferencename);
        hm.put("starttime", postBean.starttime);
        hm.put("shichang", postBean.shichang);
        // With no linked case (vcaseno null), both vcaseno and ajbs are left out of the request.
        if (postBean.vcaseno != null){
            hm.put("vcaseno", postBean.vcaseno);
            hm.put("ajbs", postBean.ajbs);
        }
        hm.put("invitedusers", postBean.invitedusers);
        hm.put("content", postBean.content);

       HttpWorkUtils.getInstance().post(Constants.CONSULTATION_APPOINTMENT, hm, new BeanCallBack<GetBaseBean>() {
           @Override
           public void onSuccess(GetBaseBean bean) {
                callback.onSuccess(bean);
           }

           @Override
           public void onFail(Error e) {
                // The Error details are dropped, so the caller only ever sees the serve_fail text,
                // and callback.onFail is reached only for a non-null Error.
                if(e !=null){
                    callback.onFail(mContext.getString(R.string.serve_fail));
                }

           }
       }, GetBaseBean.class);


    }

    public void getMyConsultation(String state, BeanCallBack<TheGetConsultationAppointmentBean> mBeanCallBack){
        HashMap<String, String> hm = new HashMap<>();
        hm.put("state", "app");
        HttpWorkUtils.getInstance().post(Constants.GET_MYCONSULTATION_APPOINTMENT, hm, mBeanCallBack, TheGetConsultationAppointmentBean.class);
    }

    /**
     * Wraps the reply the same way as consultation: any non-null Error becomes the serve_fail
     * string.
     */
    public void cancelConsultation(String pkAppointment, final DataCallback<GetBaseBean> callback){
        HashMap<String, String> hm = new HashMap<>();
        hm.put("pk_appointment", pkAppointment);
        HttpWorkUtils.getInstance().post(Constants.CANCEL_CONSULTATION_APPOINTMENT, hm, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFail(Error e) {
                if(e !=null){
                    callback.onFail(mContext.getString(R.string.serve_fail));
                }
            }
        }, GetBaseBean.class);
    }

    /**
     * The ctel value is sent under the userName key and the reply is parsed into LoginStateBean.
     */
    public void getUserDisplay(String ctel, final BeanCallBack<LoginStateBean> callback){
        HashMap<String, String> hm = new HashMap<>();
        hm.put("userName", ctel);
        HttpWorkUtils.getInstance().post(Constants.GET_USER_DISPLAY, hm, callback, LoginStateBean.class);
    }

    /**
     * name goes out as title, date as content and pkUser as cuserid, and the reply is parsed into
     * GetCommandLineBean.
     */
    public void createImmediatelyMeeting(String name, String date, String pkUser, BeanCallBack<GetCommandLineBean> mBeanCallBack){

        HashMap<String, String> hm = new HashMap<>();
        hm.put("cuserid", pkUser);
        hm.put("title", name);
        hm.put("content", date);
        HttpWorkUtils.getInstance().post(Constants.JISHIHUISHANG, hm, mBeanCallBack, GetCommandLineBean.class);

    }


}
