/*
 * Response wrapper holding feedback groups, each a list of FeedBack entries.
 */
package com.sylavex.topline.mvp.command.myassist.grid.details;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class GetGridAssistFeedbackBean extends GetBaseBean {
    public List<List<FeedBack>> data;
}
