/*
 * Response wrapper whose data list holds one court's contacts.
 */
package com.sylavex.topline.mvp.mainFragment.telephoneDirectory;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class GetTeleDicBean extends GetBaseBean {

    public List<TeleDicBean> data;
}
