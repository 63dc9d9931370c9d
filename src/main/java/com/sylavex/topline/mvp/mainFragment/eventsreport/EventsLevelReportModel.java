/*
 * Posts the report field map to the incident reporting endpoint and lets the HTTP helper parse the
 * reply into GetEventsLevelReportBean, passing success or failure straight to the given callback.
 */
package com.sylavex.topline.mvp.mainFragment.eventsreport;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class EventsLevelReportModel implements EventsLevelReportContract.Model {
    @Override
    public void eventsLevelReport(HashMap<String, String> input, final BeanCallBack<GetEventsLevelReportBean> beanCallBack) {
        HttpWorkUtils.getInstance().post(
                Constants.INSIDEENT_REPORTING,
                input,
                beanCallBack,
                GetEventsLevelReportBean.class);
    }


}
