/*
 * data keeps the case count as text, and turning it into a number is left to the caller.
 */
package com.sylavex.topline.mvp.caseNewFragment.area;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 辖区案件数（GET_AREA_CASE_COUNT）：data 为案件总数
 */
public class GetJurisdictionCountBean extends GetBaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
