/*
 * Typed response for the list request, adding the data page to GetBaseBean.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import com.sylavex.topline.Base.GetBaseBean;

public class CoerciveMeasureData extends GetBaseBean {

    public CoerciveMeasureListBean data;

}
