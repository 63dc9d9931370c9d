/*
 * Holds one page of GriderBean results with paging fields; the presenter hands it to the view's
 * griderList.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.GriderBean;

import java.util.ArrayList;

public class PageSearchGrider {
	public int pageIndex;
	public int pageNo;
	public int pageSize;
	public int			count;
	public float		last;

	public ArrayList<GriderBean> list;


}
