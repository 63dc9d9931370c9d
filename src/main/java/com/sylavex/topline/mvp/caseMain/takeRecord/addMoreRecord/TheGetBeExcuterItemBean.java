/*
 * Response type that adds a list of AddRecordBean entries, as data, to GetBaseBean.
 */
package com.sylavex.topline.mvp.caseMain.takeRecord.addMoreRecord;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;

public class TheGetBeExcuterItemBean extends GetBaseBean {

	public ArrayList<AddRecordBean> data;

}
