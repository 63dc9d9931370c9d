/*
 * Extends GetBaseBean with a public list of TownListBean entries as data.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

/**
 * 获取乡镇/街道列表
 */
public class GetTownListBean extends GetBaseBean {
	public List<TownListBean> data;
}
