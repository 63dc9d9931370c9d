/*
 * Builds request maps for notice, invitation, read-flag, location, message and court-grade calls,
 * and posts each one through the shared HttpWorkUtils instance. Every method sends a string map to
 * one Constants endpoint and passes the bean class expected for the response. The result or
 * failure comes back through the given BeanCallBack, not as a return value.
 */
package com.sylavex.topline.mvp.mainService;

import android.text.TextUtils;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.TheGetCommandItemBean;
import com.sylavex.topline.beans.GetCharRecordBean;
import com.sylavex.topline.beans.GetCourtGradeBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.StringUtils;
import com.sylavex.topline.utils.TextMessageUtils;

import java.util.HashMap;

public class LocatReportMode {

    public void getNewData(final BeanCallBack<TheGetCommandItemBean> beanCallBack) {
        final HashMap<String, String> map = new HashMap<String, String>();
        // The map is empty, so this request carries no parameters.
        HttpWorkUtils.getInstance().post(Constants.GET_NEW_DATA, map, beanCallBack, TheGetCommandItemBean.class);
    }

    public void accept(String pk_invitenote, final BeanCallBack<GetBaseBean> beanCallBack) {
        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("pk_invitenote", pk_invitenote);
        HttpWorkUtils.getInstance().post(Constants.SITE_ACCEPT_INVITED, map, beanCallBack, GetBaseBean.class);
    }

    public void rewardFeedback(String id, final BeanCallBack<GetBaseBean> beanCallBack) {
        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.UPDATE_ISREAD, map, beanCallBack, GetBaseBean.class);
    }

    /**
     * Package-private, like the two methods after it, so only classes in this package, such as the
     * presenter, can call it.
     */
    void positionReprot(String pk_judge, String vjudgename,
                        String vposition, String vlng, String vlat,
                        String tcreatetime, final BeanCallBack<GetBaseBean> beanCallBack) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pk_judge", pk_judge);
        map.put("vjudgename", vjudgename);
        map.put("vposition", TextMessageUtils.textIsNotNull(vposition));
        // String.valueOf turns the converted double into text, so 116.4 becomes "116.4" before
        // textIsNotNull is applied.
        map.put("vlng", TextMessageUtils.textIsNotNull(String.valueOf(StringUtils.convertDouble(vlng))));
        map.put("vlat", TextMessageUtils.textIsNotNull(String.valueOf(StringUtils.convertDouble(vlat))));
        map.put("tcreatetime", tcreatetime);
        map.put("type", "0");
        // The case key ajbs is read from a static field on MainReportService and added only when
        // that field is neither null nor empty; otherwise the request has no ajbs key at all.
        if (!TextUtils.isEmpty(MainReportService.ajbs)) {
            map.put("ajbs", MainReportService.ajbs);
        }
        HttpWorkUtils.getInstance().post(Constants.POSTTION_REPORT, map, beanCallBack, GetBaseBean.class);
    }

    void getOffMessage(final BeanCallBack<GetCharRecordBean> beanCallBack) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("scope", "0");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_MESSAGES, map, beanCallBack, GetCharRecordBean.class);
    }

    void getCourtGradeByUserId(String id, final BeanCallBack<GetCourtGradeBean> beanCallBack) {
        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.GET_COURTGRADE_BY_USERID, map, beanCallBack, GetCourtGradeBean.class);
    }
}
