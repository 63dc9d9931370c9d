/*
 * Extends GetBaseBean with data holding a single TheSearchCaseBean object.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 案件
 */
public class TheGetCaseListBean extends GetBaseBean {
    public TheSearchCaseBean data;
}
