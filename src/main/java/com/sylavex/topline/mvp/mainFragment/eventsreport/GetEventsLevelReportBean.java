/*
 * Server reply wrapper whose data carries the level report's meeting details.
 */
package com.sylavex.topline.mvp.mainFragment.eventsreport;

import com.sylavex.topline.Base.GetBaseBean;

public class GetEventsLevelReportBean extends GetBaseBean {
    public EventsLevelReportBean data;
}
