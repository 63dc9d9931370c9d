/*
 * Extends GetBaseBean with a public GridAreaListBean payload field named data.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import com.sylavex.topline.Base.GetBaseBean;

public class GetGridAreaListBean extends GetBaseBean {
	public GridAreaListBean data;
}
