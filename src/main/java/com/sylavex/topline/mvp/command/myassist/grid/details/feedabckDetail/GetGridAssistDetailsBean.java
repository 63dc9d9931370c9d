/*
 * Wraps the base response and carries one assist record's details in data.
 */
package com.sylavex.topline.mvp.command.myassist.grid.details.feedabckDetail;

import com.sylavex.topline.Base.GetBaseBean;

class GetGridAssistDetailsBean extends GetBaseBean {
    /**
     * 返回给App的数据
     */
    public GridAssistDetailsBean data;
}
