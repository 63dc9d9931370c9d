/*
 * A page of ExpertBean rows; the paging counts are Strings, so arithmetic on them needs parsing.
 */
package com.sylavex.topline.beans;

import java.util.List;


public class ExpertListBean {
    public String pageSize;

    public String pageCount;

    public String total;

    public String pageIndex;

    public List<ExpertBean> rows;

}
