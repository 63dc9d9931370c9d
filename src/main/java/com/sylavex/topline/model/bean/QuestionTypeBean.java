/*
 * One page of RowsItemBean rows, with total and the page counters all kept as Strings.
 */
package com.sylavex.topline.model.bean;

import java.util.List;

public class QuestionTypeBean {

    public String total;

    public String pageCount;

    public String pageIndex;

    public String pageSize;

    public List<RowsItemBean> rows;
}
