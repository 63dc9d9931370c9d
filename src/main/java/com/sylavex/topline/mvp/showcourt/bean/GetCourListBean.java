/*
 * Response bean extending GetBaseBean, whose data holds the list of CourtBean items.
 */
package com.sylavex.topline.mvp.showcourt.bean;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;

public class GetCourListBean extends GetBaseBean {
  public ArrayList<CourtBean> data;
}
