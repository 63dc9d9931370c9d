/*
 * Holds one page of list data, with paging counters and the ListBean rows the adapter displays.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import java.util.ArrayList;

public class EvaluationListBean {
    public int count;
    public String html;
    public int last;
    public int pageIndex;
    public int firstResult;
    public int pageSize;
    public int maxResults;
    public ArrayList<ListBean> list;
}
