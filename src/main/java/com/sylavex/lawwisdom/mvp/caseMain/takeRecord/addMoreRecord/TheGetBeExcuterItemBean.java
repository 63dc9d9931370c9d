/*
 * Server response type that adds a list of AddRecordBean entries as data to GetBaseBean.
 */
package com.sylavex.lawwisdom.mvp.caseMain.takeRecord.addMoreRecord;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.ArrayList;

public class TheGetBeExcuterItemBean extends GetBaseBean {

    public ArrayList<AddRecordBean> data;

}
