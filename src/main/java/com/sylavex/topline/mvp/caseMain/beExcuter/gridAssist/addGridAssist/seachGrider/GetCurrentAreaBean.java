/*
 * Extends GetBaseBean with a CurrentAreaBean payload, which the presenter passes on to the view.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import com.sylavex.topline.Base.GetBaseBean;

public class GetCurrentAreaBean extends GetBaseBean{
	private CurrentAreaBean data;

	public CurrentAreaBean getData() {
		return data;
	}

	public void setData(CurrentAreaBean data) {
		this.data = data;
	}
}
