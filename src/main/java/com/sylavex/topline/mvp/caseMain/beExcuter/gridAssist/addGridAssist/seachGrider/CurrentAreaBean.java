/*
 * Holds an area lookup result as two lists of GridAreaBean and one parent GridAreaBean, stored and
 * returned as given; each field stays null until its setter runs.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import java.util.List;

public class CurrentAreaBean {
	private List<GridAreaBean> chrildList;
	private List<GridAreaBean> currentArea;
	private GridAreaBean	parentArea;

	public List<GridAreaBean> getChrildList() {
		return chrildList;
	}

	public void setChrildList(List<GridAreaBean> chrildList) {
		this.chrildList = chrildList;
	}

	public List<GridAreaBean> getCurrentArea() {
		return currentArea;
	}

	public void setCurrentArea(List<GridAreaBean> currentArea) {
		this.currentArea = currentArea;
	}

	public GridAreaBean getParentArea() {
		return parentArea;
	}

	public void setParentArea(GridAreaBean parentArea) {
		this.parentArea = parentArea;
	}
}
