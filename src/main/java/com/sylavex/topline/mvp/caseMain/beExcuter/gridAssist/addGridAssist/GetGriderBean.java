/*
 * Response wrapper that adds a PageSearchGrider payload in data to what GetBaseBean holds; data
 * stays null until it is set.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider.PageSearchGrider;

public class GetGriderBean extends GetBaseBean{

    private PageSearchGrider data;

    public PageSearchGrider getData() {
        return data;
    }

    public void setData(PageSearchGrider data) {
        this.data = data;
    }
}
