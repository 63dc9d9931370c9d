/*
 * Holds one page of measures; the activity reads count, last, pageIndex and list from it.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import java.util.ArrayList;

public class CoerciveMeasureListBean {

    public int count;
    public int last;
    public int firstResult;
    public int maxResults;
    public int pageSize;
    public int pageIndex;
    public String html;
    public ArrayList<CoerciveMeasureBean> list;

}
