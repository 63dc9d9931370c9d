/*
 * One result page; the fragment reads list and pageIndex, and compares last with pageIndex to see
 * whether more pages follow.
 */
package com.sylavex.topline.mvp.commissioned;

import java.util.ArrayList;

public class TheEntrusetdAfferBean {
    public int firstResult;
    public int maxResults;
    public int pageIndex;
    public int pageSize;
    public int count;
    public int last;
    public ArrayList<EntrustedAfderBean> list;
   
}
