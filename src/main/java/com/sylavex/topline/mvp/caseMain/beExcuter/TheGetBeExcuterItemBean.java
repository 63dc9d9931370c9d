/*
 * Response bean whose data list holds BeExcuteBean items, added to the fields of GetBaseBean.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;

/**
 *  根据api构造的数据结构
 */

public class TheGetBeExcuterItemBean extends GetBaseBean {


    public ArrayList<BeExcuteBean> data;

}
