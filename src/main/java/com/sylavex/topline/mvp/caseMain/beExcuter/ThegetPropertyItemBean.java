/*
 * Response bean whose data list holds PropertyBean items, added to the fields of GetBaseBean.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;

/**
 * 根据API定制的财产线索数据结构
 */
public class ThegetPropertyItemBean extends GetBaseBean{


    public ArrayList<PropertyBean> data;

}
