/*
 * One page of ChatRecordBean entries, with int paging fields that default to 0.
 */
package com.sylavex.topline.beans;

import java.util.ArrayList;

public class GetChidChartBean {
    public int last;
    public int pageIndex;
    public int pageSize;
    public int count;

    public ArrayList<ChatRecordBean> list;
}
