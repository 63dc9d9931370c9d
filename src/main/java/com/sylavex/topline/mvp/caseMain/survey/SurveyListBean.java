/*
 * Holds one list of SurveyBean items plus paging counters and an html string; no logic.
 */
package com.sylavex.topline.mvp.caseMain.survey;

import java.util.ArrayList;

public class SurveyListBean{

	public ArrayList<SurveyBean> list;

	public int last;

	public String html;

	public int firstResult;

	public int maxResults;

	public int count;

	public int pageSize;

	public int pageIndex;

}
