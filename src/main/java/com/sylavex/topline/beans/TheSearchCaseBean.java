/*
 * Holds one page of case search results, with paging counters and the case items.
 */
package com.sylavex.topline.beans;

import java.util.ArrayList;

public class TheSearchCaseBean {

	public int pageNo;
	public int pageSize;
	public int last;
	public int pageIndex;
	public int count;
	public ArrayList<CaseBean> list;

}
