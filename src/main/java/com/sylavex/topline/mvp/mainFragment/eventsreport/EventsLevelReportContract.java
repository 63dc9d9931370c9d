/*
 * Defines the two sides of the level report flow: the model sends the field map along with a
 * result callback, and the view receives the parsed reply.
 */
package com.sylavex.topline.mvp.mainFragment.eventsreport;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;

import java.util.HashMap;

interface EventsLevelReportContract {
    interface Model {
        void eventsLevelReport(HashMap<String, String> input, BeanCallBack<GetEventsLevelReportBean> beanCallCack);

    }

    interface View extends DialogView {
        void eventsLevelReport(GetEventsLevelReportBean getEventsLevelReportBean);

    }
}
