/*
 * Extends GetBaseBean, nesting one GetChidChartBean page as its data field.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;



public class GetChartListBean extends GetBaseBean {


    public GetChidChartBean data;
}
