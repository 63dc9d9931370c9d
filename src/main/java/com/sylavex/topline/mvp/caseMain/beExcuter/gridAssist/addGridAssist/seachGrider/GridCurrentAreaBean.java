/*
 * Carries the current user's area chain as a list of GridAreaBean, ordered from the broadest level
 * down.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

/**
 * 当前用户所在区域，由省到区县依次排列（data.get(0) 省, get(1) 市, get(2) 区县）。
 */
public class GridCurrentAreaBean extends GetBaseBean {
    private List<GridAreaBean> data;

    public List<GridAreaBean> getData() { return data; }
    public void setData(List<GridAreaBean> data) { this.data = data; }
}
