/*
 * Response wrapper whose data field carries the list of respondent detail records.
 */
package com.sylavex.topline.mvp.caseMain.survey;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class GetRespondentBean extends GetBaseBean {
    public List<GetRespondentDetailBean> data;
}
