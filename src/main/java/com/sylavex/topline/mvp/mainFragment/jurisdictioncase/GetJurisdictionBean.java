/*
 * Response wrapper whose data holds a list of JurisdictionBean entries.
 */
package com.sylavex.topline.mvp.mainFragment.jurisdictioncase;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class GetJurisdictionBean extends GetBaseBean {

    public List<JurisdictionBean> data;

}
